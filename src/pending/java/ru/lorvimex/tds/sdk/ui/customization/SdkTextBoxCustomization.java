/*
 * Describes an input field's look on top of the inherited text style: border color and width,
 * corner radius, height, background, the Android input type, and whether the underline is
 * disabled. Color setters validate through validateColor, while the numeric and flag setters store
 * any value. SdkUiCustomization copies the set values of a caller's instance into its own, so the
 * defaults below decide what counts as unset there.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import android.text.InputType;

import com.emvco3ds.sdk.spec.InvalidInputException;

import uicustomization.TextBoxCustomization;

public class SdkTextBoxCustomization extends SdkTextCustomization implements TextBoxCustomization {

    public String borderColor;
    public int borderWidth;
    public int height = 0;
    /**
     * Defaults to plain text input, which matters because setTextBoxCustomization copies this
     * field with no unset test.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;

    public boolean disableLine = false;

    public String backgroundColor;

    public int cornerRadius;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Null becomes an empty string, so callers get "" rather than null; getBackgroundColor does no
     * such mapping.
     */
    public String getBorderColor() {
        return borderColor == null ? "" : borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean getDisableLine() {
        return disableLine;
    }

    public int getHeight() {
        return height;
    }

    public int getInputType() {
        return inputType;
    }

    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        validateColor(backgroundColor);
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) throws InvalidInputException {
        validateColor(borderColor);
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) throws InvalidInputException {
        this.borderWidth = borderWidth;
    }

    public void setCornerRadius(int cornerRadius) throws InvalidInputException {
        this.cornerRadius = cornerRadius;
    }

    public void setDisableLine(boolean disableLine) {
        this.disableLine = disableLine;
    }

    public void setHeight(int height) throws InvalidInputException {
        this.height = height;
    }

    public void setInputType(int inputType) throws InvalidInputException {
        this.inputType = inputType;
    }
}
