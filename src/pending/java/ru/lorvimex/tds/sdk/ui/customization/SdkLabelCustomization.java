/*
 * Adds heading text settings (color, font name, font size) to the inherited body text style for
 * labels. Only the heading color goes through validateColor; font name and size are stored as
 * given. SdkUiCustomization merges a caller's instance into its own, field by field, instead of
 * keeping it.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.InvalidInputException;

import uicustomization.LabelCustomization;

public class SdkLabelCustomization extends SdkTextCustomization implements LabelCustomization {

    public String headingTextColor;
    public String headingTextFontName;
    public int headingTextFontSize;

    public String getHeadingTextColor() {
        return headingTextColor;
    }

    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    public int getHeadingTextFontSize() {
        return headingTextFontSize;
    }

    /**
     * A blank or whitespace-only font name counts as unset, and a size of 0 or 1 still counts as
     * empty, the same rule isTextCustomizationEmpty uses for body text.
     */
    public boolean isHeadingTextCustomizationEmpty() {
        return (this.headingTextFontName == null || this.headingTextFontName.trim().isEmpty())
                && this.headingTextColor == null
                && this.headingTextFontSize <= 1;
    }

    public void setHeadingTextColor(String headingTextColor) throws InvalidInputException {
        validateColor(headingTextColor);
        this.headingTextColor = headingTextColor;
    }

    public void setHeadingTextFontName(String headingTextFontName) throws InvalidInputException {
        this.headingTextFontName = headingTextFontName;
    }

    public void setHeadingTextFontSize(int headingTextFontSize) throws InvalidInputException {
        this.headingTextFontSize = headingTextFontSize;
    }
}
