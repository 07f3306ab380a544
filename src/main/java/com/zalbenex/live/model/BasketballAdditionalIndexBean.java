/*
 * Groups three BasketballIndexTwoBean values under highest, average and lowest, with plain getters
 * and setters and no logic. With no @SerializedName, Gson would bind each field to a JSON key of
 * the same name.
 */
package com.zalbenex.live.model;

public class BasketballAdditionalIndexBean {

    private BasketballIndexTwoBean highest;
    private BasketballIndexTwoBean average;
    private BasketballIndexTwoBean lowest;

    public BasketballIndexTwoBean getAverage() {
        return average;
    }

    public BasketballIndexTwoBean getHighest() {
        return highest;
    }

    public BasketballIndexTwoBean getLowest() {
        return lowest;
    }

    public void setAverage(BasketballIndexTwoBean average) {
        this.average = average;
    }

    public void setHighest(BasketballIndexTwoBean highest) {
        this.highest = highest;
    }

    public void setLowest(BasketballIndexTwoBean lowest) {
        this.lowest = lowest;
    }
}
