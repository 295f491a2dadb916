package com.mm.truDesktop.activityTv.fragment;

/**
 * One card of the TV home: a saved connection (type DEFAULT, built by ConnectFragment) or a
 * settings card, read by Gson from res/raw/settings_cards.json, whose keys are these field names.
 * The image is a drawable name.
 */
public class Card {
    private int mId;
    private int remoteType;
    private String mTitle;
    private String description;
    private String mLocalImageResource;
    private boolean forceView;
    private Type type = Type.DEFAULT;

    public enum Type {
        DEFAULT, SETTINGS
    }

    public int getId() {
        return mId;
    }

    public void setmId(int id) {
        mId = id;
    }

    public int getRemoteType() {
        return remoteType;
    }

    public void setRemoteType(int remoteType) {
        this.remoteType = remoteType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setmTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocalImageResource() {
        return mLocalImageResource;
    }

    public void setmLocalImageResource(String drawableName) {
        mLocalImageResource = drawableName;
    }

    public boolean getForceView() {
        return forceView;
    }

    public Type getType() {
        return type;
    }
}
