/*
 * Inflates the text-entry challenge layout. When arguments are present, it sets the
 * challengeInfoLabel text on the label view.
 */
package ru.lorvimex.tds.sdk.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.jetbrains.annotations.NotNull;

import ru.lorvimex.tds.sdk.R;

/**
 * Представление взаимодействия с ACS с текстовым вводом.
 * */
public class TextFragment extends Fragment {

    /**
     * Returns empty extras, so the default view model factory gets no creation extras from this
     * fragment.
     */
    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_text_fragment, container, false);
        Bundle args = getArguments();
        // Without arguments, the label keeps whatever text the layout defines.
        if (args != null) {
            CharSequence label = args.getCharSequence("challengeInfoLabel");
            TextView textView = view.findViewById(R.id.challengeInfoLabel);
            textView.setText(label);
        }
        return view;
    }
}
