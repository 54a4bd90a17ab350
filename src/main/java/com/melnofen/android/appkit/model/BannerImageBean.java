/*
 * Holds one banner and brand record that Gson fills from JSON, using the keys in the
 * SerializedName annotations. It has eighteen fields: fifteen strings and three booleans. Every
 * field is public and has a plain getter and setter that read or write it with no checks, so
 * direct access and the accessors share the same storage.
 */
package com.melnofen.android.appkit.model;

import com.google.gson.annotations.SerializedName;

public class BannerImageBean {
    /**
     * Each annotation value equals its field name. A Java field can therefore be renamed without
     * changing the JSON key, as long as the annotation stays.
     */
    @SerializedName("altBannerImage")
    public String altBannerImage;
    @SerializedName("bannerImage")
    public String bannerImage;
    @SerializedName("bannerText")
    public String bannerText;
    @SerializedName("bannerUrl")
    public String bannerUrl;
    @SerializedName("brandAssociationId")
    public String brandAssociationId;
    @SerializedName("courseNameUsage")
    public String courseNameUsage;
    @SerializedName("gatewaySrc")
    public String gatewaySrc;
    @SerializedName("helpUrl")
    public String helpUrl;
    @SerializedName("homeUrl")
    public String homeUrl;
    @SerializedName("hostName")
    public String hostName;
    @SerializedName("iconSet")
    public String iconSet;
    /**
     * The booleans are primitives, so when a key is missing from the JSON, Gson leaves them false
     * and an absent key cannot be told apart from false. Missing string keys leave null.
     */
    @SerializedName("isAvailable")
    public boolean isAvailable;
    @SerializedName("isDefault")
    public boolean isDefault;
    @SerializedName("isStandardHelpUrl")
    public boolean isStandardHelpUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("pageTitle")
    public String pageTitle;
    @SerializedName("pderoleId")
    public String pderoleId;
    @SerializedName("portalBrandId")
    public String portalBrandId;

    /**
     * Accessor names lowercase everything after get or set, so getAltbannerimage does not match
     * the camel-case field or JSON key. A search by field name will not find these methods.
     */
    public String getAltbannerimage() {
        return this.altBannerImage;
    }

    public String getBannerimage() {
        return this.bannerImage;
    }

    public String getBannertext() {
        return this.bannerText;
    }

    public String getBannerurl() {
        return this.bannerUrl;
    }

    public String getBrandassociationid() {
        return this.brandAssociationId;
    }

    public String getCoursenameusage() {
        return this.courseNameUsage;
    }

    public String getGatewaysrc() {
        return this.gatewaySrc;
    }

    public String getHelpurl() {
        return this.helpUrl;
    }

    public String getHomeurl() {
        return this.homeUrl;
    }

    public String getHostname() {
        return this.hostName;
    }

    public String getIconset() {
        return this.iconSet;
    }

    /**
     * The boolean getters use the get prefix plus the lowercased field name, for example
     * getIsavailable for isAvailable.
     */
    public boolean getIsavailable() {
        return this.isAvailable;
    }

    public boolean getIsdefault() {
        return this.isDefault;
    }

    public boolean getIsstandardhelpurl() {
        return this.isStandardHelpUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getPagetitle() {
        return this.pageTitle;
    }

    public String getPderoleid() {
        return this.pderoleId;
    }

    public String getPortalbrandid() {
        return this.portalBrandId;
    }

    /**
     * Setters store the argument as given, null included, with no validation.
     */
    public void setAltbannerimage(String altBannerImage) {
        this.altBannerImage = altBannerImage;
    }

    public void setBannerimage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBannertext(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setBannerurl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBrandassociationid(String brandAssociationId) {
        this.brandAssociationId = brandAssociationId;
    }

    public void setCoursenameusage(String courseNameUsage) {
        this.courseNameUsage = courseNameUsage;
    }

    public void setGatewaysrc(String gatewaySrc) {
        this.gatewaySrc = gatewaySrc;
    }

    public void setHelpurl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setHomeurl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setHostname(String hostName) {
        this.hostName = hostName;
    }

    public void setIconset(String iconSet) {
        this.iconSet = iconSet;
    }

    /**
     * Once a boolean is set to false, it cannot later be told apart from one that was never set,
     * since false is also the default.
     */
    public void setIsavailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsdefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsstandardhelpurl(boolean isStandardHelpUrl) {
        this.isStandardHelpUrl = isStandardHelpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPagetitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPderoleid(String pderoleId) {
        this.pderoleId = pderoleId;
    }

    public void setPortalbrandid(String portalBrandId) {
        this.portalBrandId = portalBrandId;
    }
}
