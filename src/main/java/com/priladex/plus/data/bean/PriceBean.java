/*
 * Serializable price catalog in which Data groups up to fourteen PriceData offers by plan. Each
 * offer carries an id, a name, price text, an offer token and two com.android.billingclient.api
 * objects. PriceData2 holds a second layout built from Period, and the two ToolGuideData classes
 * hold guide text with either one gif string or a list of them. No class declares
 * serialVersionUID, so the default value is computed from the class shape, and adding or removing
 * a field makes earlier serialized copies unreadable.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class PriceBean implements Serializable {
    /**
     * Each slot stays null until a setter or direct assignment fills it, so callers must
     * null-check the plan they look up. The family group has week, month, year and familyTrial
     * slots, while the one-time and one-time family groups have only week, month and year.
     */
    public static class Data implements Serializable {
        public PriceData week;
        public PriceData month;
        public PriceData year;
        public PriceData trail;
        public PriceData familyWeek;
        public PriceData familyMonth;
        public PriceData familyYear;
        public PriceData familyTrial;
        public PriceData oneTimeWeek;
        public PriceData oneTimeMonth;
        public PriceData oneTimeYear;
        public PriceData oneTimeFamilyWeek;
        public PriceData oneTimeFamilyMonth;
        public PriceData oneTimeFamilyYear;

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public PriceData getFamilyTrial() {
            return familyTrial;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public PriceData getMonth() {
            return month;
        }

        public PriceData getOneTimeFamilyMonth() {
            return oneTimeFamilyMonth;
        }

        public PriceData getOneTimeFamilyWeek() {
            return oneTimeFamilyWeek;
        }

        public PriceData getOneTimeFamilyYear() {
            return oneTimeFamilyYear;
        }

        public PriceData getOneTimeMonth() {
            return oneTimeMonth;
        }

        public PriceData getOneTimeWeek() {
            return oneTimeWeek;
        }

        public PriceData getOneTimeYear() {
            return oneTimeYear;
        }

        public PriceData getTrail() {
            return trail;
        }

        public PriceData getWeek() {
            return week;
        }

        public PriceData getYear() {
            return year;
        }

        public void setFamilyMonth(PriceData familyMonth) {
            this.familyMonth = familyMonth;
        }

        public void setFamilyTrial(PriceData familyTrial) {
            this.familyTrial = familyTrial;
        }

        public void setFamilyWeek(PriceData familyWeek) {
            this.familyWeek = familyWeek;
        }

        public void setFamilyYear(PriceData familyYear) {
            this.familyYear = familyYear;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public void setOneTimeFamilyMonth(PriceData oneTimeFamilyMonth) {
            this.oneTimeFamilyMonth = oneTimeFamilyMonth;
        }

        public void setOneTimeFamilyWeek(PriceData oneTimeFamilyWeek) {
            this.oneTimeFamilyWeek = oneTimeFamilyWeek;
        }

        public void setOneTimeFamilyYear(PriceData oneTimeFamilyYear) {
            this.oneTimeFamilyYear = oneTimeFamilyYear;
        }

        public void setOneTimeMonth(PriceData oneTimeMonth) {
            this.oneTimeMonth = oneTimeMonth;
        }

        public void setOneTimeWeek(PriceData oneTimeWeek) {
            this.oneTimeWeek = oneTimeWeek;
        }

        public void setOneTimeYear(PriceData oneTimeYear) {
            this.oneTimeYear = oneTimeYear;
        }

        public void setTrail(PriceData trail) {
            this.trail = trail;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }
    }

    /**
     * Every value except the two billing objects is kept as text. Price and freeDays must
     * therefore be parsed before any arithmetic, and a null or non-numeric string has to be
     * handled at that point.
     */
    public static class PriceData implements Serializable {
        public String id;
        public String name;
        public String price;
        public String show;
        public String pType;
        public String cntNew;
        public String offerToken;
        public String freeDays;
        /**
         * Java serialization writes this field and the next one with the rest of PriceData.
         * Serializing an instance therefore succeeds only when both are null or their types are
         * Serializable; otherwise it throws NotSerializableException.
         */
        public com.android.billingclient.api.p productDetails;
        /**
         * Unlike productDetails, this field has a getter but no setter, so it is filled only by
         * direct assignment.
         */
        public com.android.billingclient.api.z skuDetails;

        public String getCntNew() {
            return cntNew;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getPrice() {
            return price;
        }

        public com.android.billingclient.api.p getProductDetails() {
            return productDetails;
        }

        public String getShow() {
            return show;
        }

        public com.android.billingclient.api.z getSkuDetails() {
            return skuDetails;
        }

        public String getpType() {
            return pType;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        /**
         * freeDays has no getter, so code that reads it must use the public field.
         */
        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductDetails(com.android.billingclient.api.p productDetails) {
            this.productDetails = productDetails;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }
    }

    /**
     * Second price layout with seven Period slots and no accessors, read and written as public
     * fields; any slot may be null.
     */
    public static class PriceData2 implements Serializable {
        public Period week;
        public Period month;
        public Period year;
        public Period trial;
        public Period fw;
        public Period fm;
        public Period fy;

        /**
         * All five values are strings held as public fields with no accessors.
         */
        public static class Period implements Serializable {
            public String d1;
            public String h1;
            public String h2;
            public String y1;
            public String t1;
        }
    }

    /**
     * Guide data with a single gif string. It has getters but no setters, so its values arrive by
     * field assignment.
     */
    public static class ToolGuideData implements Serializable {
        public String gif;
        public String t1;
        public String t3;
        public String t4;

        public String getGif() {
            return gif;
        }

        public String getT1() {
            return t1;
        }

        public String getT3() {
            return t3;
        }

        public String getT4() {
            return t4;
        }
    }

    /**
     * Same role as ToolGuideData but with a list of gif strings; a null or empty list has to be
     * checked before indexing, or get throws.
     */
    public static class ToolGuideData2 implements Serializable {
        public String t1;
        public List<String> gif;

        public List<String> getGif() {
            return gif;
        }

        public String getT1() {
            return t1;
        }
    }
}
