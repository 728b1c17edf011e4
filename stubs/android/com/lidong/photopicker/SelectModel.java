// Stand-in for PhotoPicker's com.lidong.photopicker.SelectModel: how many photos the picker lets the user
// choose (the app only picks one).
package com.lidong.photopicker;

public enum SelectModel {
    /**
     * Only SINGLE exists here, while the real enum also has MULTI.
     */
    SINGLE
}
