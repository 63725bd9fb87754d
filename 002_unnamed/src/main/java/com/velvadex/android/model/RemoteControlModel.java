/*
 * Holds the wearable side's view of a remote session: settings, the latest stats, bitmaps cached
 * by path, and boxed Boolean status flags such as paused, connected and ambient. Each flag starts
 * as null, so callers must treat null as unknown before unboxing. The nested Stats class is
 * Parcelable and writes its fields in a fixed order that its parcel constructor reads back in the
 * same order. RemoteSettings is a plain holder of display preferences.
 */
package com.velvadex.android.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemoteControlModel {

	private RemoteSettings settings;
	/**
	 * Created lazily by putBitmap and null until the first bitmap is stored, a case that
	 * removeBitmap and getBitmap both handle.
	 */
	private HashMap<String, Bitmap> bitmaps;
	private Stats stats;
	/**
	 * Boxed flags start as null and their getters return them as is, so a caller that unboxes one
	 * before any setter has run gets a NullPointerException.
	 */
	private Boolean paused;
    private Boolean recording;
	private Boolean locked;
	private Boolean active;
	private Boolean connected;
	private Boolean ambientEnabled;

	public Boolean isAmbientEnabled() {
		return ambientEnabled;
	}

	public void setStats(Stats stats) {
		this.stats = stats;
	}

	public void setSettings(RemoteSettings settings) {
		this.settings = settings;
	}

	public void setAmbientEnabled(Boolean ambientEnabled) {
		this.ambientEnabled = ambientEnabled;
	}

	public void removeBitmap(String path) {
		if (bitmaps != null) {
			bitmaps.remove(path);
		}
	}

	public void putBitmap(String path, Bitmap bitmap) {
		// The first insertion allocates the map and later calls reuse it; putting an existing path
		// replaces its bitmap.
		if (bitmaps == null) {
			bitmaps = new HashMap<String, Bitmap>();
		}
		bitmaps.put(path, bitmap);
	}

	public Bitmap getBitmap(String path) {
		// Returns null both when no map exists yet and when the path has no entry.
		return bitmaps == null ? null : bitmaps.get(path);
	}

	public Boolean isConnected() {
		return connected;
	}

	public void setConnected(Boolean connected) {
		this.connected = connected;
	}

	public Boolean isPaused() {
		return paused;
	}

	public void setPaused(Boolean paused) {
		this.paused = paused;
	}

	public Boolean isLocked() {
		return locked;
	}

	public void setRecording(Boolean recording) {
		this.recording = recording;
	}

	public RemoteSettings getSettings() {
		return settings;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	public Boolean isActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Stats getStats() {
		return stats;
	}

	/**
	 * Makes a new Stats holding the same sixteen Double references. The route and location are not
	 * carried over, so the copy has the empty route from the field initializer and a null
	 * location.
	 */
	public Stats copyStats() {
		return new Stats(stats);
	}

	/**
	 * Display preferences for the session; every field is a nullable Boolean or String with no
	 * default value.
	 */
	public static class RemoteSettings {
		private Boolean metric;
        private String unitName;
        private Boolean metricEnabled;
        private Boolean showHeartRate;
        private Boolean useImperial;
        private Boolean showUnit;

        public Boolean isMetric() {
			return metric;
		}

		public void setMetric(Boolean metric) {
			this.metric = metric;
		}

        public void setUnitName(String unit) {
            this.unitName = unit;
        }

        public Boolean isMetricEnabled() {
            return metricEnabled;
        }

        public void setMetricEnabled(Boolean metricEnabled) {
            this.metricEnabled = metricEnabled;
        }

        public Boolean isShowHeartRate() {
            return showHeartRate;
        }

        public void setUseImperial(Boolean useImperial) {
            this.useImperial = useImperial;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setShowUnit(Boolean showUnit) {
            this.showUnit = showUnit;
        }

        public void setShowHeartRate(Boolean showHeartRate) {
            this.showHeartRate = showHeartRate;
        }
    }

	/**
	 * Live numbers for the current activity, serialised as an Android Parcel. Every value is a
	 * nullable Double, so a missing reading stays distinct from zero.
	 */
	public static class Stats implements Parcelable {

        /**
         * The Parcelable factory: createFromParcel and newArray delegate to helpers that call the
         * private parcel constructor or allocate a typed array.
         */
        public static final Parcelable.Creator<Stats> CREATOR = new Parcelable.Creator<Stats>() {
            public Stats readStats(Parcel in) {
                return new Stats(in);
            }

            public Stats[] newStatsArray(int size) {
                return new Stats[size];
            }

            @Override
            public Stats createFromParcel(Parcel source) {
                return readStats(source);
            }

            @Override
            public Stats[] newArray(int size) {
                return newStatsArray(size);
            }
        };

        private Double distance;
        private Double duration;
        private Double pace;
        private Double elevation;
        private Double altitude;
        private Double heartRate;
        private Double cadence;
        private Double steps;
        private Double minPace;
        private Double maxPace;
        private Double speed;
        private Double calories;
        private Double avgSpeed;
        private Double maxSpeed;
        private Double avgHeartRate;
        private Double maxHeartRate;
        /**
         * Public and mutable, so callers can change it directly; getRoute hands out a copy
         * instead.
         */
        public List<LatLng> route = new ArrayList<LatLng>();
        private android.location.Location location;

		public Stats() {}

        /**
         * Reads exactly the fields writeToParcel writes, in the same order: sixteen Doubles via
         * readValue, which restores null as null, then the location, then the typed route list.
         */
        private Stats(Parcel in) {
            distance = (Double) in.readValue(Double.class.getClassLoader());
            duration = (Double) in.readValue(Double.class.getClassLoader());
            pace = (Double) in.readValue(Double.class.getClassLoader());
            elevation = (Double) in.readValue(Double.class.getClassLoader());
            altitude = (Double) in.readValue(Double.class.getClassLoader());
            heartRate = (Double) in.readValue(Double.class.getClassLoader());
            cadence = (Double) in.readValue(Double.class.getClassLoader());
            steps = (Double) in.readValue(Double.class.getClassLoader());
            minPace = (Double) in.readValue(Double.class.getClassLoader());
            maxPace = (Double) in.readValue(Double.class.getClassLoader());
            speed = (Double) in.readValue(Double.class.getClassLoader());
            calories = (Double) in.readValue(Double.class.getClassLoader());
            avgSpeed = (Double) in.readValue(Double.class.getClassLoader());
            maxSpeed = (Double) in.readValue(Double.class.getClassLoader());
            avgHeartRate = (Double) in.readValue(Double.class.getClassLoader());
            maxHeartRate = (Double) in.readValue(Double.class.getClassLoader());
            location = in.readParcelable(LatLng.class.getClassLoader());
            // Replaces the list from the initializer, so readTypedList fills a fresh list with the
            // parceled points.
            route = new ArrayList<LatLng>();
            in.readTypedList(route, LatLng.CREATOR);
        }

		/**
		 * Copies each Double by reference; because Double is immutable, a later setter on either
		 * object does not affect the other.
		 */
		private Stats(Stats stats) {
			this.distance = stats.distance;
			this.duration = stats.duration;
			this.pace = stats.pace;
			this.elevation = stats.elevation;
            this.altitude = stats.altitude;
            this.heartRate = stats.heartRate;
            this.cadence = stats.cadence;
            this.steps = stats.steps;
            this.minPace = stats.minPace;
            this.maxPace = stats.maxPace;
            this.speed = stats.speed;
            this.calories = stats.calories;
            this.avgSpeed = stats.avgSpeed;
            this.maxSpeed = stats.maxSpeed;
            this.avgHeartRate = stats.avgHeartRate;
            this.maxHeartRate = stats.maxHeartRate;
        }

		public Double getDistance() {
			return distance;
		}

        public void setLocation(android.location.Location location) {
            this.location = location;
        }

        /**
         * Appends to the route list, keeping duplicates and applying no limit.
         */
        public void addRoutePoint(LatLng latLng) {
            route.add(latLng);
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public Double getDuration() {
			return duration;
		}

        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public Double getPace() {
			return pace;
		}

        public void setPace(Double pace) {
            this.pace = pace;
        }

        public void setElevation(Double elevation) {
            this.elevation = elevation;
        }

        public void setAltitude(Double altitude) {
            this.altitude = altitude;
        }

        public void setHeartRate(Double heartRate) {
            this.heartRate = heartRate;
        }

        public void setCadence(Double cadence) {
            this.cadence = cadence;
        }

        public void setSteps(Double steps) {
            this.steps = steps;
        }

        public void setMinPace(Double minPace) {
            this.minPace = minPace;
        }

        public void setMaxPace(Double maxPace) {
            this.maxPace = maxPace;
        }

        public Double getSpeed() {
            return speed;
        }

        public void setSpeed(Double speed) {
            this.speed = speed;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Double getCalories() {
            return calories;
        }

        public void setCalories(Double calories) {
            this.calories = calories;
        }

        public android.location.Location getLocation() {
            return location;
        }

        public void setAvgSpeed(Double speed) {
            this.avgSpeed = speed;
        }

        /**
         * Returns a copy, so adding to or clearing the result leaves this route unchanged, though
         * the LatLng elements are shared.
         */
        public List<LatLng> getRoute() {
            return new ArrayList<LatLng>(route);
        }

        public void setMaxSpeed(Double speed) {
            this.maxSpeed = speed;
        }

        /**
         * Empties the list in place, so a list obtained earlier from getRoute keeps its points.
         */
        public void clearRoute() {
            route.clear();
        }

        public void setAvgHeartRate(Double avgHeartRate) {
            this.avgHeartRate = avgHeartRate;
        }

        public void setMaxHeartRate(Double maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        /**
         * Any field added, removed or reordered here needs the same change in the Parcel
         * constructor, or values land in the wrong fields. For example, writing speed before pace
         * would make the reader store the speed in pace.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each value with its type, so a null Double is written as a null
            // marker and read back as null.
            dest.writeValue(distance);
            dest.writeValue(duration);
            dest.writeValue(pace);
            dest.writeValue(elevation);
            dest.writeValue(altitude);
            dest.writeValue(heartRate);
            dest.writeValue(cadence);
            dest.writeValue(steps);
            dest.writeValue(minPace);
            dest.writeValue(maxPace);
            dest.writeValue(speed);
            dest.writeValue(calories);
            dest.writeValue(avgSpeed);
            dest.writeValue(maxSpeed);
            dest.writeValue(avgHeartRate);
            dest.writeValue(maxHeartRate);
            // The location is written with the caller's flags, then the route as a typed list of
            // LatLng parcelables.
            dest.writeParcelable(location, flags);
            dest.writeTypedList(route);
        }
    }
}
