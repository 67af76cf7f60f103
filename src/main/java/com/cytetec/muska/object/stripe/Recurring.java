/*
 * Holds the billing cycle part of a price, which Gson fills when a Price is parsed from JSON that
 * contains a recurring object. Any key the JSON leaves out keeps its field null, including the
 * boxed intervalCount.
 */
package com.cytetec.muska.object.stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recurring implements Serializable {

  @SerializedName("aggregate_usage")
  @Expose
  private Object aggregateUsage;
  @SerializedName("interval")
  @Expose
  private String interval;
  @SerializedName("interval_count")
  @Expose
  private Integer intervalCount;
  /**
   * Typed Object, so a JSON number such as 14 arrives as the Double 14.0, not as an Integer.
   */
  @SerializedName("trial_period_days")
  @Expose
  private Object trialPeriodDays;
  @SerializedName("usage_type")
  @Expose
  private String usageType;

  public Object getAggregateUsage() {
    return aggregateUsage;
  }

  public String getInterval() {
    return interval;
  }

  /**
   * Returns null rather than a default when interval_count was absent.
   */
  public Integer getIntervalCount() {
    return intervalCount;
  }

  public Object getTrialPeriodDays() {
    return trialPeriodDays;
  }

  public String getUsageType() {
    return usageType;
  }

  public void setAggregateUsage(Object aggregateUsage) {
    this.aggregateUsage = aggregateUsage;
  }

  public void setInterval(String interval) {
    this.interval = interval;
  }

  public void setIntervalCount(Integer intervalCount) {
    this.intervalCount = intervalCount;
  }

  public void setTrialPeriodDays(Object trialPeriodDays) {
    this.trialPeriodDays = trialPeriodDays;
  }

  public void setUsageType(String usageType) {
    this.usageType = usageType;
  }

}
