/*
 * Base text style shared by the button, label, text box and toolbar customizations: font name,
 * color, size and Typeface style, held in public fields. validateColor is the color check behind
 * each color setter here and in the subclasses, so a color must be accepted by Color.parseColor
 * before it is stored.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import android.graphics.Color;
import android.graphics.Typeface;

import com.emvco3ds.sdk.spec.InvalidInputException;

import java.io.Serializable;

import uicustomization.TextCustomization;

public class SdkTextCustomization implements TextCustomization, Serializable {

    public String textFontName;
    public String textColor;
    public int textFontSize;
    public int textFontStyle = Typeface.NORMAL;

    /**
     * Color.parseColor is run only for its exception. Anything it throws, for example on a
     * malformed string like "#12", becomes an InvalidInputException that names the rejected value.
     */
    public void validateColor(String color) throws InvalidInputException {
        try {
            Color.parseColor(color);
        } catch (Exception e) {
            throw new InvalidInputException("Invalid color format: " + color);
        }
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getTextFontName() {
        return textFontName;
    }

    @Override
    public int getTextFontSize() {
        return textFontSize;
    }

    public int getTextFontStyle() {
        //noinspection WrongConstant
        return textFontStyle;
    }

    /**
     * Empty only if all three are unset together; a font size of 1 or less counts as unset.
     */
    public boolean isTextCustomizationEmpty() {
        return (this.textFontName == null || this.textFontName.trim().isEmpty())
                && this.textColor == null
                && this.textFontSize <= 1;
    }

    @Override
    public void setTextColor(String textColor) throws InvalidInputException {
        validateColor(textColor);
        this.textColor = textColor;
    }

    @Override
    public void setTextFontName(String textFontName) throws InvalidInputException {
        this.textFontName = textFontName;
    }

    @Override
    public void setTextFontSize(int textFontSize) throws InvalidInputException {
        this.textFontSize = textFontSize;
    }

    public void setTextFontStyle(int textFontStyle) throws InvalidInputException {
        this.textFontStyle = textFontStyle;
    }
}
