/*
 * Mutable holder for a user's profile and workout summary, filled field by field through setters.
 * Several setters take server strings and convert them: the user id through Long.parseLong, weight
 * and height through Utils.strToFloat, and sex by its first character. Age is derived lazily from
 * the birthdate and cached in a field.
 */
package com.velvadex.android.api.data;

import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;

import java.util.ArrayList;

public class ProfileInfo
{
    private String username = "";
    private DateTime birthdate = null;
    /**
     * -1 marks the age as not yet computed; getAge fills it in.
     */
    private int age = -1;
    /**
     * '\0' means the sex is unknown; setSex stores only 'M', 'F' or this value.
     */
    private char sex = '\0';
    private float weight = 0;
    private float height = 0;
    private long userId = 0;
    private String email = "";
    private String imageURL = "";
    private String defaultTz = "";
    private String measurementUnit = "";
    private String firstName = "";
    private String lastName = "";
    
    private String lastWorkoutDescription = "";
    private String lastWorkoutStartTime = "";
    private String lastWorkoutMiles = "";
    private String totalTime = "";
    private String totalDistance = "";
    private String completedGoalsPercentage = "";
    private ArrayList<GoalInfo> goals = new ArrayList<GoalInfo>();

    public ProfileInfo()
    {

    }

    public String getUserName()
    {
        return username;
    }

    public void setUserName(String username)
    {
        this.username = username;
    }

    public long getUserId()
    {
        return userId;
    }

    /**
     * For a string that is not a base-10 long, such as "abc", the error is logged and the previous
     * userId is kept.
     */
    public void setUserId(String userId)
    {
        try
        {
            this.userId = Long.parseLong(userId);
        }
        catch (NumberFormatException nfe)
        {
            MmfLogger.error("Could not parse userId " + userId, nfe);
        }
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    /**
     * Returns -1 when there is no birthdate. Otherwise the elapsed milliseconds are divided by the
     * mean year and truncated, so someone born 30.9 years ago gets 30. The result is cached in age
     * and returned on later calls, and neither birthdate setter resets it.
     */
    public long getAge()
    {
        if (birthdate == null)
            return -1;
        // 31556926080 ms is the average length of a year
        if (age < 0)
            age = (int) ((System.currentTimeMillis() - birthdate.getTimeInMillis()) / 31556926080L);
        return age;
    }

    public DateTime getBirthdate()
    {
        return birthdate;
    }

    /**
     * Reuses the existing DateTime when there is one and changes only its date, so an object
     * returned earlier by getBirthdate sees the new value.
     */
    public void setBirthdate(String serverDate)
    {
        if (birthdate == null)
            birthdate = new DateTime();
        birthdate.setDate(serverDate);
    }

    public void setBirthdate(DateTime dt)
    {
        // Stores a new DateTime built from dt rather than dt itself.
        birthdate = new DateTime(dt);
    }

    public char getSex()
    {
        return sex;
    }

    /**
     * Only the first character counts, so "male" and "m" both become 'M'; an empty string gives
     * unknown.
     */
    public void setSex(String sexStr)
    {
        if (!Utils.isEmpty(sexStr))
            setSex(sexStr.charAt(0));
        else
            sex = '\0';
    }

    public boolean isMale()
    {
        return sex == 'M';
    }

    public boolean isFemale()
    {
        return sex == 'F';
    }

    /**
     * For an unknown sex this returns a one-character string holding '\0', not an empty string.
     */
    public String getSexString()
    {
        return String.valueOf(sex);
    }

    /**
     * Case-insensitive for M and F; any other character, such as 'X', becomes '\0'.
     */
    public void setSex(char sex)
    {
        if (sex == 'M' || sex == 'm')
        {
            this.sex = 'M';
        }
        else if (sex == 'F' || sex == 'f')
        {
            this.sex = 'F';
        }
        else
        {
            this.sex = '\0';
        }
    }

    public float getWeight()
    {
        return weight;
    }

    /**
     * Utils.strToFloat converts the text; setHeight(String) does the same for height.
     */
    public void setWeight(String weight)
    {
        this.weight = Utils.strToFloat(weight);
    }

    public void setWeight(float weight)
    {
        this.weight = weight;
    }

    public float getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = Utils.strToFloat(height);
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getImageUrl()
    {
        return imageURL;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageURL = imageUrl;
    }

    public String getLastWorkoutDescription()
    {
        return lastWorkoutDescription;
    }

    public void setLastWorkoutDescription(String lastWorkoutDescription)
    {
        this.lastWorkoutDescription = lastWorkoutDescription;
    }

    public String getLastWorkoutStartTime()
    {
        return lastWorkoutStartTime;
    }

    public void setLastWorkoutStartTime(String lastWorkoutStartTime)
    {
        this.lastWorkoutStartTime = lastWorkoutStartTime;
    }

    public String getLastWorkoutMiles()
    {
        return lastWorkoutMiles;
    }

    public void setLastWorkoutMiles(String lastWorkoutMiles)
    {
        this.lastWorkoutMiles = lastWorkoutMiles;
    }

    public String getTotalTime()
    {
        return totalTime;
    }

    public void setTotalTime(String totalTime)
    {
        this.totalTime = totalTime;
    }

    public String getTotalDistance()
    {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance)
    {
        this.totalDistance = totalDistance;
    }

    public String getCompleteGoalsPercentage()
    {
        return completedGoalsPercentage;
    }

    public void setCompleteGoalsPercentage(String completedGoalsPercentage)
    {
        this.completedGoalsPercentage = completedGoalsPercentage;
    }

    /**
     * Goals keep insertion order, and duplicates are allowed.
     */
    public void addGoal(GoalInfo goalInfo)
    {
        goals.add(goalInfo);
    }

    public void clearGoalInfo()
    {
        goals.clear();
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this profile's goals.
     */
    public ArrayList<GoalInfo> getGoalInfoArray()
    {
        return goals;
    }

    public String getDefaultTz()
    {
        return defaultTz;
    }

    public void setDefaultTz(String defaultTz)
    {
        this.defaultTz = defaultTz;
    }

    public String getMeasurementUnit()
    {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit)
    {
        this.measurementUnit = measurementUnit;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }
    
    /**
     * Prints the age field as stored, so it shows -1 until getAge has run with a birthdate set.
     * defaultTz, measurementUnit, firstName and lastName are left out.
     */
    @Override
    public String toString()
    {
        return "ProfileInfo [username=" + username + ", birthdate=" + birthdate + ", age=" + age + ", sex=" + sex + ", weight=" + weight
                + ", height=" + height + ", userId=" + userId + ", email=" + email + ", imageURL=" + imageURL + ", lastWorkoutDescription="
                + lastWorkoutDescription + ", lastWorkoutStartTime=" + lastWorkoutStartTime + ", lastWorkoutMiles=" + lastWorkoutMiles
                + ", totalTime=" + totalTime + ", totalDistance=" + totalDistance + ", completedGoalsPercentage=" + completedGoalsPercentage
                + ", goals=" + goals + "]";
    }
    
}
