package com.galnenix.bikevo.lib.sensors.models.trainingdata;

/**
 * A row of the training data recap: a title and its value, or a section header (with its id and,
 * unless hidden, an add button).
 */
public class RecapItemData {

    private String title;
    private String value;
    private boolean section;
    private int sectionId;
    private boolean showButton = true;

    public RecapItemData(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }
}
