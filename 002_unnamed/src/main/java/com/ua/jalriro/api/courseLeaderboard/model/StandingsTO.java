/*
 * Gson model of leaderboard standings: a list of entries plus a count, where each entry nests a
 * user, a workout and that workout's achievements. Dates arrive in two ways. WorkoutTO.date is a
 * java.util.Date filled in by Gson during deserialization, while AchievementsTO keeps its date as
 * text and parses it with Joda-Time only when getDate is called.
 */
package com.ua.jalriro.api.courseLeaderboard.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class StandingsTO {
    @SerializedName("entries")
    private List<StandingsEntryTO> entries;
    @SerializedName("num_entries")
    private int numEntries;

    public List<StandingsEntryTO> getEntries() {
        return entries;
    }

    public int getNumEntries() {
        return numEntries;
    }

    /**
     * One row of the standings. Its primitive fields default to 0 when absent, so a rank of 0
     * cannot be told apart from a missing rank.
     */
    public static class StandingsEntryTO {
        @SerializedName("average_heart_rate")
        private double avgHeartRate;
        @SerializedName("average_pace")
        private double avgPace;
        @SerializedName("average_power")
        private double avgPower;
        @SerializedName("average_speed")
        private double avgSpeed;
        /**
         * An int, so a fractional value in the JSON cannot be stored here, unlike the double
         * averages above.
         */
        @SerializedName("duration")
        private int duration;
        @SerializedName("points")
        private double points;
        @SerializedName("rank")
        private int rank;
        @SerializedName("times_done")
        private int timesDone;
        @SerializedName("user")
        private UserTO user;
        @SerializedName("workout")
        private WorkoutTO workout;
        /**
         * Kept as a string and not interpreted anywhere in this class.
         */
        @SerializedName("wrc_id")
        private String wrcId;
        @SerializedName("yearly_points")
        private double yearlyPoints;

        public double getAvgHeartRate() {
            return avgHeartRate;
        }

        public double getAvgPace() {
            return avgPace;
        }

        public double getAvgPower() {
            return avgPower;
        }

        public double getAvgSpeed() {
            return avgSpeed;
        }

        public int getDuration() {
            return duration;
        }

        public double getPoints() {
            return points;
        }

        public int getRank() {
            return rank;
        }

        public int getTimesDone() {
            return timesDone;
        }

        public UserTO getUser() {
            return user;
        }

        public WorkoutTO getWorkout() {
            return workout;
        }

        public String getWrcId() {
            return wrcId;
        }

        public double getYearlyPoints() {
            return yearlyPoints;
        }

        /**
         * Identity and profile links for the entry's user; id is a string here, while course ids
         * elsewhere are ints.
         */
        public class UserTO {
            @SerializedName("age")
            private int age;
            @SerializedName("display_name")
            private String displayName;
            /**
             * The JSON key is sex, but the field and its getter are named gender.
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

            public int getAge() {
                return age;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public String getProfilePicUrl() {
                return profilePicUrl;
            }

            public String getProfileUrl() {
                return profileUrl;
            }

            public String getUsername() {
                return username;
            }
        }

        public class WorkoutTO {
            @SerializedName("achievements")
            private List<AchievementsTO> achievements;
            /**
             * Gson converts this into a Date using its configured date format, and text it cannot
             * parse fails the whole deserialization rather than just this field.
             */
            @SerializedName("date")
            private Date date;
            @SerializedName("id")
            private String id;
            @SerializedName("url")
            private String url;

            public List<AchievementsTO> getAchievements() {
                return achievements;
            }

            public Date getDate() {
                return date;
            }

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public class AchievementsTO {
                @SerializedName("achievement_type")
                private String achievementType;
                /**
                 * Kept as raw text so that a bad value fails only when getDate is called, not
                 * while the reply is read.
                 */
                @SerializedName("date")
                private String date;
                /**
                 * An int, while the enclosing workout's id is a string.
                 */
                @SerializedName("id")
                private int id;
                @SerializedName("image_uuid")
                private String imageUuid;
                @SerializedName("short_name")
                private String shortName;
                @SerializedName("title")
                private String title;
                @SerializedName("url")
                private String url;

                public String getAchievementType() {
                    return achievementType;
                }

                /**
                 * Parses the stored text on every call, returning a new DateTime each time.
                 * DateTime.parse accepts ISO-8601 text and throws IllegalArgumentException for
                 * anything else.
                 */
                public DateTime getDate() {
                    return DateTime.parse(date);
                }

                public int getId() {
                    return id;
                }

                public String getImageUuid() {
                    return imageUuid;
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
            }
        }
    }
}
