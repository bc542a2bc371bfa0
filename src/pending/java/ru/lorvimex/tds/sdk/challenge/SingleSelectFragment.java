/*
 * Builds the single-choice challenge screen from the argument bundle. The challengeInfoLabel text
 * goes into the label view. Each NameValuePair in challengeSelectInfo becomes a radio button
 * inside challengeSelectInfoRadioGroup, and the group allows only one checked button at a time.
 */
package ru.lorvimex.tds.sdk.challenge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.model.NameValuePair;

/**
 * Представление взаимодействия с ACS с выбором одного варианта из challengeSelectInfo.
 * */
public class SingleSelectFragment extends Fragment {

    /**
     * Returns empty extras, so view models created through this fragment's default factory get no
     * creation extras from it.
     */
    @Override
    public @NotNull CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_single_select_fragment, container, false);
        Bundle args = getArguments();
        // Without arguments, the layout is returned with no label text and no buttons.
        if (args != null) {
            TextView textView = view.findViewById(R.id.challengeInfoLabel);
            textView.setText(args.getCharSequence("challengeInfoLabel"));
            List<NameValuePair> items = args.getParcelableArrayList("challengeSelectInfo");
            // A null or empty list leaves the radio group empty. Duplicate pairs produce duplicate
            // buttons.
            if (items != null && !items.isEmpty()) {
                RadioGroup radioGroup =
                        view.findViewById(R.id.challengeSelectInfoRadioGroup);
                for (NameValuePair item : items) {
                    Context context = view.getContext();
                    RadioButton button = new RadioButton(context);
                    button.setText(item.value);
                    // The value is the visible text and the name is the tag. For example, the pair
                    // ("02", "SMS") shows "SMS", and the checked button maps back to "02".
                    button.setTag(item.name);
                    radioGroup.addView(button);
                }
            }
        }
        return view;
    }
}
