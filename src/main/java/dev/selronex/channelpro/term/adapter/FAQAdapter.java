/*
 * Specializes GroupedRecyclerAdapter for FAQ data. Group rows show a question title, and child
 * rows show the group's answer strings. Each row kind is inflated from its own layout. Its holder
 * binds its TextView through ButterKnife in the constructor, so the field is set before any bind
 * call uses it.
 */
package dev.selronex.channelpro.term.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;

import java.util.ArrayList;

import unnamed.ChildHolder;
import unnamed.GroupHolder;
import unnamed.GroupedRecyclerAdapter;
import unnamed.ItemGroup;

public final class FAQAdapter extends GroupedRecyclerAdapter<FAQAdapter.QuestionViewHolder, FAQAdapter.AnswerViewHolder> {
    public FAQAdapter(ArrayList groups) {
        super(groups);
    }

    @Override
    public final void onBindChildViewHolder(ChildHolder holder, ItemGroup group, int childIndex) {
        ((AnswerViewHolder) holder).tvAnswer.setText((String) group.items.get(childIndex));
    }

    @Override
    public final void onBindGroupViewHolder(GroupHolder holder, ItemGroup group) {
        ((QuestionViewHolder) holder).tvQuestion.setText(group.title);
    }

    @Override
    public final ChildHolder onCreateChildViewHolder(RecyclerView recyclerView) {
        // Passing the RecyclerView as parent applies the layout's params. attachToRoot is false
        // because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_faq_answer, recyclerView, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public final GroupHolder onCreateGroupViewHolder(RecyclerView recyclerView) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_faq_question, recyclerView, false);
        return new QuestionViewHolder(view);
    }

    public class AnswerViewHolder extends ChildHolder {
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;

        public AnswerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class QuestionViewHolder extends GroupHolder {
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;

        public QuestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
