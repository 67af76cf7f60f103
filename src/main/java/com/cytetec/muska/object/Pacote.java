/*
 * A Serializable plan record in which every value is a String, including price, days and people
 * count, so callers must parse any number they need. Only price, current and num_people have
 * setters; all the other fields are filled only by deserialization.
 */
package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * Package or subscription plan of the packages reply (keys as the field names); also an
 * entry of Subscription.active_subscriptions and the pacote of a SubscriptionHistory entry.
 */
public class Pacote implements Serializable {

    private String id;
    private String name;
    private String code;
    /**
     * Both prices are kept as text; priceUSD is a separate field from the local price.
     */
    private String price;
    private String priceUSD;
    /**
     * Has a setter, so screens can change this flag after parsing.
     */
    private String current;
    private String days;
    private String description;
    /**
     * The count of people allowed on the plan, kept as text and settable after parsing.
     */
    private String num_people;
    private String owner_id;
    private String type;
    /**
     * A plain string, distinct from the Pacote objects that contain this field.
     */
    private String pacote;
    private String renovable;
    private String start_date;
    private String end_date;
    private String stripe_subscription_id;
    private String title_translated;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUSD() {
        return priceUSD;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public String getNum_people() {
        return num_people;
    }

    public void setNum_people(String num_people) {
        this.num_people = num_people;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public String getType() {
        return type;
    }

    public String getPacote() {
        return pacote;
    }

    public String getRenovable() {
        return renovable;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getStripe_subscription_id() {
        return stripe_subscription_id;
    }

    public String getTitle_translated() {
        return title_translated;
    }
}
