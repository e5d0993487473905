/*
 * Fills QuestionViewHolder.tvQuestion from the item view and clears it on unbind. The lookup
 * throws IllegalStateException if tvQuestion is missing or is not a TextView.
 */
package dev.selronex.channelpro.term.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class FAQAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
    public FAQAdapter.QuestionViewHolder target;

    public FAQAdapter$QuestionViewHolder_ViewBinding(FAQAdapter.QuestionViewHolder questionViewHolder, View view) {
        this.target = questionViewHolder;
        questionViewHolder.tvQuestion = Utils.findRequiredViewAsType(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    }

    @Override
    public final void unbind() {
        FAQAdapter.QuestionViewHolder questionViewHolder = this.target;
        // Only the first unbind finds a target. Later calls throw, because target was set to null.
        if (questionViewHolder != null) {
            this.target = null;
            questionViewHolder.tvQuestion = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
