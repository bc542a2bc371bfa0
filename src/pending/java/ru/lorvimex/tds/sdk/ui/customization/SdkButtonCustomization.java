/*
 * Holds the style of one dialog button: background color, corner radius and height, on top of the
 * inherited text style. Colors pass validateColor before they are stored. SdkUiCustomization keeps
 * one instance per button type and copies only the non-empty, non-zero values of a caller's
 * instance into it.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.InvalidInputException;

import uicustomization.ButtonCustomization;

public class SdkButtonCustomization extends SdkTextCustomization implements ButtonCustomization {

    public String backgroundColor;
    public int height = 0;

    public int cornerRadius;

    public String getBackgroundColor() {
        return backgroundColor == null ? "" : backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Height and the inherited text settings are ignored here, and a radius of 0 or less counts as
     * unset.
     */
    public boolean isEmpty() {
        return this.backgroundColor == null && this.cornerRadius <= 0;
    }

    @Override
    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        validateColor(backgroundColor);
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setCornerRadius(int cornerRadius) throws InvalidInputException {
        this.cornerRadius = cornerRadius;
    }

    public void setHeight(int height) throws InvalidInputException {
        this.height = height;
    }
}
