/*
 * Turns environmental readings into localized assessment strings. Each graded method checks
 * thresholds from the highest down and returns the string resource of the first band the value
 * reaches. Noise, light and pressure return an empty string for every input.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;

import com.pritarel.smarthome.core.R;

/**
 * 危害评估
 */
public class HazardAssessmentUtils {

  /**
   * 噪音危害评估
   */
  public static String getNoiseAssessment(float noise, Context context) {
    // Returns an empty string for any value; the context is not used.
    return "";
  }

  /**
   * 光照危害评估
   */
  public static String getLightAssessment(float light, Context context) {
    return "";
  }

  /**
   * 温度危害评估
   *
   * @param temperature 摄氏度
   */
  public static String getTemperatureComfortAssessment(float temperature, Context context) {
    // Bands start at 37, 35, 27, 10, 3 and -10, with anything lower last: 26.9 gives comfortable
    // while 27 gives sultry. NaN fails every comparison and falls through to very cold.
    if (temperature >= 37) {
      return context.getString(R.string.temperature_comfort_assessment_very_hot);
    } else if (temperature >= 35) {
      return context.getString(R.string.temperature_comfort_assessment_hot);
    } else if (temperature >= 27) {
      return context.getString(R.string.temperature_comfort_assessment_sultry);
    } else if (temperature >= 10) {
      return context.getString(R.string.temperature_comfort_assessment_comfortable);
    } else if (temperature >= 3) {
      return context.getString(R.string.temperature_comfort_assessment_cool);
    } else if (temperature >= -10) {
      return context.getString(R.string.temperature_comfort_assessment_cold);
    } else {
      return context.getString(R.string.temperature_comfort_assessment_very_cold);
    }
  }

  /**
   * 空气质量
   */
  public static String getAqiHazardAssessment(float pm25, Context context) {
    // The top band includes 300, while the others exclude their lower bound: 300 is serious, 200.5
    // is heavy, 200 is moderately polluted and 50 is excellent.
    if (pm25 >= 300) {
      return context.getString(R.string.aqi_hazard_assessment_serious_pollution);
    } else if (pm25 > 200) {
      return context.getString(R.string.aqi_hazard_assessment_heavy_pollution);
    } else if (pm25 > 150) {
      return context.getString(R.string.aqi_hazard_assessment_moderately_pollution);
    } else if (pm25 > 100) {
      return context.getString(R.string.aqi_hazard_assessment_light_pollution);
    } else if (pm25 > 50) {
      return context.getString(R.string.aqi_hazard_assessment_good);
    } else {
      return context.getString(R.string.aqi_hazard_assessment_excellent);
    }
  }

  /**
   * 湿度
   */
  public static String getHumidityHazardAssessment(float humidity, Context context) {
    // Three bands: 75 and up gives s1, 35 to below 75 gives s3, and below 35 gives s2, so the
    // resource suffixes do not follow numeric order.
    if (humidity >= 75) {
      return context.getString(R.string.humidity_hazard_assessment_s1);
    } else if (humidity >= 35) {
      return context.getString(R.string.humidity_hazard_assessment_s3);
    } else {
      return context.getString(R.string.humidity_hazard_assessment_s2);
    }
  }

  /**
   * 气压评估
   */
  public static String getPressureAssessment(float pressure, Context context) {
    return "";
  }

  /**
   * 海拔危害评估
   */
  public static String getAltitudeHazardAssessment(float altitude, Context context) {
    // Lower bounds are inclusive: 500 gives s3, 499.9 gives s2, and any value below 200, negative
    // ones included, gives s1.
    if (altitude >= 1000) {
      return context.getString(R.string.altitude_hazard_assessment_s4);
    } else if (altitude >= 500) {
      return context.getString(R.string.altitude_hazard_assessment_s3);
    } else if (altitude >= 200) {
      return context.getString(R.string.altitude_hazard_assessment_s2);
    } else {
      return context.getString(R.string.altitude_hazard_assessment_s1);
    }
  }
}
