/*
 * Holds the courses section state: a visibility flag and a course list that stays the same list
 * instance for the model's whole lifetime.
 */
package com.velvadex.android.workout.model;

import com.velvadex.android.api.routeCourses.model.RouteCourseTO;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailCoursesModel {

    private boolean shouldShowCourses;
    private final List<RouteCourseTO> coursesList = new ArrayList<>();

    public boolean shouldShowCourses() {
        return shouldShowCourses;
    }

    public void setShouldShowCourses(boolean shouldShowCourses) {
        this.shouldShowCourses = shouldShowCourses;
    }

    public List<RouteCourseTO> getCoursesList() {
        return coursesList;
    }

    /**
     * Clears and then refills the owned list, so references from getCoursesList see the new
     * courses; passing getCoursesList() itself leaves the list empty, and null throws
     * NullPointerException after the list is cleared.
     */
    public void setCoursesList(List<RouteCourseTO> coursesList) {
        this.coursesList.clear();
        this.coursesList.addAll(coursesList);
    }
}
