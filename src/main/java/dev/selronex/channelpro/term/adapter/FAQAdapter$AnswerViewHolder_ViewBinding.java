/*
 * Fills AnswerViewHolder.tvAnswer from the item view and clears it on unbind. The lookup throws
 * IllegalStateException if tvAnswer is missing or is not a TextView.
 */
package dev.selronex.channelpro.term.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class FAQAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
    public FAQAdapter.AnswerViewHolder target;

    public FAQAdapter$AnswerViewHolder_ViewBinding(FAQAdapter.AnswerViewHolder answerViewHolder, View view) {
        this.target = answerViewHolder;
        answerViewHolder.tvAnswer = Utils.findRequiredViewAsType(view, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    }

    @Override
    public final void unbind() {
        FAQAdapter.AnswerViewHolder answerViewHolder = this.target;
        // target is nulled on the first call, so unbinding twice throws the exception below.
        if (answerViewHolder != null) {
            this.target = null;
            answerViewHolder.tvAnswer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
