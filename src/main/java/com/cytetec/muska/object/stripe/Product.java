/*
 * Holds one product record, the type Price uses for its nested product object, with the same
 * @SerializedName and @Expose pairing for Gson. Known text and flag fields are typed. Optional or
 * variable ones are Object and keep whatever JSON shape arrives. Accessors only read and assign
 * fields, with no checks or copies, so what Gson parsed is what callers see.
 */
package com.cytetec.muska.object.stripe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {

  @SerializedName("active")
  @Expose
  private Boolean active;
  /**
   * Starts null and stays null when the key is absent. A JSON array becomes a list of Gson-parsed
   * elements, with strings as String and numbers as Double.
   */
  @SerializedName("attributes")
  @Expose
  private List<Object> attributes = null;
  @SerializedName("created")
  @Expose
  private Integer created;
  @SerializedName("description")
  @Expose
  private Object description;
  @SerializedName("id")
  @Expose
  private String id;
  /**
   * Like attributes, this is null unless the JSON carries the key, so callers must check before
   * iterating.
   */
  @SerializedName("images")
  @Expose
  private List<Object> images = null;
  @SerializedName("livemode")
  @Expose
  private Boolean livemode;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("object")
  @Expose
  private String object;
  /**
   * A nested JSON object lands here as a Gson map, so callers must check the runtime type before
   * casting.
   */
  @SerializedName("package_dimensions")
  @Expose
  private Object packageDimensions;
  @SerializedName("shippable")
  @Expose
  private Object shippable;
  @SerializedName("statement_descriptor")
  @Expose
  private Object statementDescriptor;
  @SerializedName("tax_code")
  @Expose
  private Object taxCode;
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("unit_label")
  @Expose
  private Object unitLabel;
  /**
   * Like created, this is null when the key is absent, and a value beyond the int range fails to
   * parse.
   */
  @SerializedName("updated")
  @Expose
  private Integer updated;
  @SerializedName("url")
  @Expose
  private Object url;

  public Boolean getActive() {
    return active;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this product.
   */
  public List<Object> getAttributes() {
    return attributes;
  }

  public Integer getCreated() {
    return created;
  }

  public Object getDescription() {
    return description;
  }

  public String getId() {
    return id;
  }

  public List<Object> getImages() {
    return images;
  }

  public Boolean getLivemode() {
    return livemode;
  }

  public String getName() {
    return name;
  }

  public String getObject() {
    return object;
  }

  public Object getPackageDimensions() {
    return packageDimensions;
  }

  public Object getShippable() {
    return shippable;
  }

  public Object getStatementDescriptor() {
    return statementDescriptor;
  }

  public Object getTaxCode() {
    return taxCode;
  }

  public String getType() {
    return type;
  }

  public Object getUnitLabel() {
    return unitLabel;
  }

  public Integer getUpdated() {
    return updated;
  }

  public Object getUrl() {
    return url;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  /**
   * Keeps the caller's list by reference, so later changes to that list show up here.
   */
  public void setAttributes(List<Object> attributes) {
    this.attributes = attributes;
  }

  public void setCreated(Integer created) {
    this.created = created;
  }

  public void setDescription(Object description) {
    this.description = description;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImages(List<Object> images) {
    this.images = images;
  }

  public void setLivemode(Boolean livemode) {
    this.livemode = livemode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setObject(String object) {
    this.object = object;
  }

  public void setPackageDimensions(Object packageDimensions) {
    this.packageDimensions = packageDimensions;
  }

  public void setShippable(Object shippable) {
    this.shippable = shippable;
  }

  public void setStatementDescriptor(Object statementDescriptor) {
    this.statementDescriptor = statementDescriptor;
  }

  public void setTaxCode(Object taxCode) {
    this.taxCode = taxCode;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUnitLabel(Object unitLabel) {
    this.unitLabel = unitLabel;
  }

  public void setUpdated(Integer updated) {
    this.updated = updated;
  }

  public void setUrl(Object url) {
    this.url = url;
  }

}
