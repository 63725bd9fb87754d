/*
 * Models the ranked entries of a course leaderboard as read by Gson. StandingsTO holds an entry
 * count and a list of StandingsEntryTO; each entry nests the user who ran it and the workout, and
 * each workout nests its achievements. Dates are handled two ways: Gson converts the workout date
 * into a java.util.Date while reading, but the achievement date stays a string until getDate
 * parses it with Joda-Time.
 */
package com.velvadex.android.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class StandingsTO {

    /**
     * Static nested, so it can be created without an enclosing StandingsTO; the classes declared
     * inside it are inner, non-static classes.
     */
    public static class StandingsEntryTO {

        public class WorkoutTO {

            /**
             * One achievement earned on the workout; its id is an int, while the workout and user
             * ids are strings.
             */
            public class AchievementsTO {

                @SerializedName("short_name")
                private String shortName;
                @SerializedName("title")
                private String title;
                @SerializedName("achievement_type")
                private String achievementType;
                @SerializedName("image_uuid")
                private String imageUuid;
                @SerializedName("url")
                private String url;
                @SerializedName("id")
                private int id;
                /**
                 * Stored as text and parsed only when getDate is called.
                 */
                @SerializedName("date")
                private String date;

                public String getAchievementType() {
                    return achievementType;
                }

                /**
                 * Parses again on every call, returning a new DateTime each time; DateTime.parse
                 * expects ISO-8601 text and throws IllegalArgumentException when the text does not
                 * match.
                 */
                public DateTime getDate() {
                    return DateTime.parse(date);
                }

                public String getShortName() {
                    return shortName;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public String getImageUuid() {
                    return imageUuid;
                }

                public int getId() {
                    return id;
                }
            }

            @SerializedName("url")
            private String url;
            @SerializedName("achievements")
            private List<AchievementsTO> achievements;
            @SerializedName("id")
            private String id;
            /**
             * Gson converts this field while reading, so the JSON text must match the date
             * handling of the Gson instance doing the reading; a mismatch fails deserialization of
             * the whole response, not just this field.
             */
            @SerializedName("date")
            private Date date;

            public List<AchievementsTO> getAchievements() {
                return achievements;
            }

            public String getUrl() {
                return url;
            }

            public Date getDate() {
                return date;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Person who posted the entry; age is an int, so a missing age reads as 0.
         */
        public class UserTO {


            @SerializedName("age")
            private int age;
            /**
             * The field is named gender but is read from the JSON key "sex".
             */
            @SerializedName("sex")
            private String gender;
            @SerializedName("id")
            private String id;
            @SerializedName("profile_pic_url")
            private String profilePicUrl;
            @SerializedName("profile_url")
            private String profileUrl;
            @SerializedName("username")
            private String username;
            @SerializedName("display_name")
            private String displayName;

            public String getUsername() {
                return username;
            }

            public String getDisplayName() {
                return displayName;
            }

            public int getAge() {
                return age;
            }

            public String getGender() {
                return gender;
            }

            public String getProfilePicUrl() {
                return profilePicUrl;
            }

            public String getId() {
                return id;
            }

            public String getProfileUrl() {
                return profileUrl;
            }
        }

        @SerializedName("workout")
        private WorkoutTO workout;
        @SerializedName("wrc_id")
        private String wrcId;
        @SerializedName("rank")
        private int rank;
        @SerializedName("duration")
        private int duration;
        @SerializedName("user")
        private UserTO user;
        @SerializedName("times_done")
        private int timesDone;
        @SerializedName("points")
        private double points;
        @SerializedName("yearly_points")
        private double yearlyPoints;
        /**
         * The averages are doubles that default to 0.0 when their keys are missing, which cannot
         * be told apart from a real zero.
         */
        @SerializedName("average_pace")
        private double avgPace;
        @SerializedName("average_power")
        private double avgPower;
        @SerializedName("average_heart_rate")
        private double avgHeartRate;
        @SerializedName("average_speed")
        private double avgSpeed;

        public double getAvgPace() {
            return avgPace;
        }

        public double getAvgHeartRate() {
            return avgHeartRate;
        }

        public double getYearlyPoints() {
            return yearlyPoints;
        }

        public String getWrcId() {
            return wrcId;
        }

        public WorkoutTO getWorkout() {
            return workout;
        }

        public double getAvgSpeed() {
            return avgSpeed;
        }

        public int getRank() {
            return rank;
        }

        public int getTimesDone() {
            return timesDone;
        }

        public double getPoints() {
            return points;
        }

        public UserTO getUser() {
            return user;
        }

        public double getAvgPower() {
            return avgPower;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * Read from its own JSON key and not computed from entries.size(), so the two can differ.
     */
    @SerializedName("num_entries")
    private int numEntries;
    @SerializedName("entries")
    private List<StandingsEntryTO> entries;

    public int getNumEntries() {
        return numEntries;
    }

    /**
     * Returns the same list instance Gson created, or null when "entries" was absent; changes made
     * through it are seen by every holder.
     */
    public List<StandingsEntryTO> getEntries() {
        return entries;
    }
}
