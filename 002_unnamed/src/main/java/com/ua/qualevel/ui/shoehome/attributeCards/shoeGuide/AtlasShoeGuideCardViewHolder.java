/*
 * Binds the shoe guide card. When the presenter is a shoe guide card presenter, the learn more
 * button opens the guide through it, and whether an onboarding question exists decides two things:
 * if the repeat assessment button shows, and which label the learn more button carries. The
 * constructor looks up the views once and records the learn more button's layout text, which a
 * later bind may put back.
 */
package com.ua.qualevel.ui.shoehome.attributeCards.shoeGuide;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasCardViewHolder;
import com.ua.qualevel.ui.shoehome.attributeCards.AtlasShoeAttributeCardContract;

public class AtlasShoeGuideCardViewHolder extends AtlasCardViewHolder
{
    private Context context;

    private Button repeatAssessmentButton;
    private Button learnMoreButton;
    private CharSequence defaultLearnMoreText;
    private TextView shoeGuideCardLabel;

    public AtlasShoeGuideCardViewHolder(@NonNull View itemView, @Nullable
            AtlasShoeAttributeCardContract.BasePresenter presenter)
    {
        super(itemView, presenter);
        this.context = itemView.getContext();
        this.shoeGuideCardLabel = itemView.findViewById(R.id.atlas_shoe_guide_title);
        this.learnMoreButton = itemView.findViewById(R.id.atlas_shoe_guide_learn_more);
        // This is read before any bind changes the label, so it holds the layout's text and the
        // else branch below can restore it on a recycled holder.
        this.defaultLearnMoreText = learnMoreButton.getText();
        this.repeatAssessmentButton = itemView.findViewById(R.id.atlas_shoe_guide_repeat_assessment);
    }

    public void setShoeGuideCard()
    {
        // The context comes from the item view in the constructor; without it the card is left
        // unbound.
        if(this.context == null)
        {
            return;
        }

        AtlasShoeAttributeCardContract.BasePresenter presenter = getPresenter();
        // A null presenter, or one of another type, fails this check, so the buttons keep whatever
        // listeners, visibility and text they had before.
        if (presenter instanceof AtlasShoeAttributeCardContract.ShoeGuideCardPresenter)
        {
            final AtlasShoeAttributeCardContract.ShoeGuideCardPresenter shoeGuideCardPresenter = (AtlasShoeAttributeCardContract
                    .ShoeGuideCardPresenter) presenter;
            // Each bind replaces this listener, and the new one holds the presenter as cast at
            // this bind.
            this.learnMoreButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    shoeGuideCardPresenter.onRequestShowShoeGuide();
                }
            });

            // The repeat button is shown when an onboarding question exists and hidden otherwise,
            // so a recycled holder reflects the current state.
            if(shoeGuideCardPresenter.hasOnboadingQuestion())
            {
                repeatAssessmentButton.setVisibility(View.VISIBLE);
                repeatAssessmentButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        shoeGuideCardPresenter.onRequestRepeatAssessment();
                    }
                });

                // The learn more label is changed when an onboarding question exists; otherwise
                // the layout's text is restored.
                learnMoreButton.setText(R.string.ua_devices_shoe_home_shoe_guide_button_copy);
            }
            else
            {
                repeatAssessmentButton.setVisibility(View.GONE);
                learnMoreButton.setText(defaultLearnMoreText);
            }

        }

    }
}
