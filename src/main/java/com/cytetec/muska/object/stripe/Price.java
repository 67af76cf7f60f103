/*
 * Holds one price record for Gson to read from or write to JSON. Each field is bound to a
 * snake_case key by @SerializedName and marked @Expose, so it still counts when Gson is built to
 * skip fields without that annotation. The nested product and recurring objects become Product and
 * Recurring instances. Fields typed Object keep whatever JSON shape arrives. Getters and setters
 * only read and assign, so callers get back exactly what was parsed or set.
 */
package com.cytetec.muska.object.stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Price implements Serializable {

  @SerializedName("active")
  @Expose
  private Boolean active;
  @SerializedName("billing_scheme")
  @Expose
  private String billingScheme;
  /**
   * Boxed Integer stays null when the key is absent, and a number above 2147483647 cannot be
   * parsed into it.
   */
  @SerializedName("created")
  @Expose
  private Integer created;
  @SerializedName("currency")
  @Expose
  private String currency;
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("livemode")
  @Expose
  private Boolean livemode;
  /**
   * Typed Object, so Gson stores a JSON string as String, a number as Double, an object as a map
   * and null as null.
   */
  @SerializedName("lookup_key")
  @Expose
  private Object lookupKey;
  /**
   * Bound to the metadata key, so this holds that key's value, which for a JSON object is a Gson
   * map.
   */
  @SerializedName("metadata")
  @Expose
  private Object nickname;
  @SerializedName("object")
  @Expose
  private String object;
  /**
   * Parsed as a full nested Product, so the JSON must hold an object here, and a bare string value
   * fails to parse.
   */
  @SerializedName("product")
  @Expose
  private Product product;
  @SerializedName("recurring")
  @Expose
  private Recurring recurring;
  @SerializedName("tax_behavior")
  @Expose
  private String taxBehavior;
  @SerializedName("tiers_mode")
  @Expose
  private Object tiersMode;
  @SerializedName("transform_quantity")
  @Expose
  private Object transformQuantity;
  @SerializedName("type")
  @Expose
  private String type;
  /**
   * A primitive int, so it reads 0 rather than null when the key is absent or null.
   */
  @SerializedName("unit_amount")
  @Expose
  private int unitAmount;
  @SerializedName("unit_amount_decimal")
  @Expose
  private String unitAmountDecimal;

  public Boolean getActive() {
    return active;
  }

  public String getBillingScheme() {
    return billingScheme;
  }

  public Integer getCreated() {
    return created;
  }

  public String getCurrency() {
    return currency;
  }

  public String getId() {
    return id;
  }

  public Boolean getLivemode() {
    return livemode;
  }

  public Object getLookupKey() {
    return lookupKey;
  }

  public Object getNickname() {
    return nickname;
  }

  public String getObject() {
    return object;
  }

  public Product getProduct() {
    return product;
  }

  public Recurring getRecurring() {
    return recurring;
  }

  public String getTaxBehavior() {
    return taxBehavior;
  }

  public Object getTiersMode() {
    return tiersMode;
  }

  public Object getTransformQuantity() {
    return transformQuantity;
  }

  public String getType() {
    return type;
  }

  /**
   * Autoboxes the int, so this never returns null.
   */
  public Integer getUnitAmount() {
    return unitAmount;
  }

  public String getUnitAmountDecimal() {
    return unitAmountDecimal;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public void setBillingScheme(String billingScheme) {
    this.billingScheme = billingScheme;
  }

  public void setCreated(Integer created) {
    this.created = created;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLivemode(Boolean livemode) {
    this.livemode = livemode;
  }

  public void setLookupKey(Object lookupKey) {
    this.lookupKey = lookupKey;
  }

  public void setNickname(Object nickname) {
    this.nickname = nickname;
  }

  public void setObject(String object) {
    this.object = object;
  }

  public void setProduct(Product product) {
    this.product = product;
  }

  public void setRecurring(Recurring recurring) {
    this.recurring = recurring;
  }

  public void setTaxBehavior(String taxBehavior) {
    this.taxBehavior = taxBehavior;
  }

  public void setTiersMode(Object tiersMode) {
    this.tiersMode = tiersMode;
  }

  public void setTransformQuantity(Object transformQuantity) {
    this.transformQuantity = transformQuantity;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Unboxes its argument, so passing null throws NullPointerException.
   */
  public void setUnitAmount(Integer unitAmount) {
    this.unitAmount = unitAmount;
  }

  public void setUnitAmountDecimal(String unitAmountDecimal) {
    this.unitAmountDecimal = unitAmountDecimal;
  }
}
