/*
 * Profile attributes, each with a display label, an optional unit suffix (only HEIGHT and WEIGHT
 * have one) and a key naming the field.
 */
package com.qualeto.android.goddess.ui.activity;

public enum ProfileField {
  NICK("昵称", null, "nickname"),
  AGE("生日", null, "birthday"),
  HEIGHT("身高", "cm", "height"),
  WEIGHT("体重", "kg", "weight"),
  STATUS("签名", null, "statusMessage"),
  CITY("所在地区", null, "cityId"), PROFESSION("职业", null, "profession"),
  SALARY_RANGE("收入", null, "salaryRange");

  private String label;
  private String unit;
  private String key;

  ProfileField(String label, String unit, String key) {
    this.label = label;
    this.unit = unit;
    this.key = key;
  }

  public String getLabel() {
    return label;
  }

  public String getUnit() {
    return unit;
  }

  /**
   * The key can differ from the constant's name; for example, AGE uses birthday and CITY uses
   * cityId.
   */
  public String getKey() {
    return key;
  }
}
