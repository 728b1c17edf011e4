/*
 * Holds one label's text and id; through the annotation Gson reads the JSON key labels_id into
 * labelsId, while labels maps by its own field name.
 */
package com.alnelix.htq.bean;

import com.google.gson.annotations.SerializedName;

public class Labels {

    /**
     * labels : 房地产系列
     * labels_id : 1
     */

    private String labels;
    @SerializedName("labels_id")
    private int labelsId;

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getLabelsId() {
        return labelsId;
    }

    public void setLabelsId(int labelsId) {
        this.labelsId = labelsId;
    }

    @Override
    public String toString() {
        // Builds debug text, e.g. Labels{labels='房地产系列', labelsId=1}.
        return "Labels{" +
                "labels='" + labels + '\'' +
                ", labelsId=" + labelsId +
                '}';
    }
}
