/*
 * Builds one group per question from two parallel string-array resources and shows them in a
 * RecyclerView through FAQAdapter. Each group has a numbered question as its title and a single
 * answer as its only item. A toolbar navigation button closes the screen.
 */
package dev.selronex.channelpro.term;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.term.adapter.FAQAdapter;

import java.util.ArrayList;

import unnamed.BaseCompatActivity;
import unnamed.TextItemGroup;

public class FAQActivity extends BaseCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FAQActivity.this.finish();
            }
        });
        ArrayList groups = new ArrayList();
        String[] questions = getResources().getStringArray(R.array.arr_question);
        String[] answers = getResources().getStringArray(R.array.arr_answer);
        // The loop runs over the question count, so the answers array needs at least as many
        // entries or indexing throws ArrayIndexOutOfBoundsException. Extra answers are ignored.
        for (int i = 0; i < questions.length; i++) {
            // Answer i is paired with question i by position.
            ArrayList answerList = new ArrayList();
            answerList.add(answers[i]);
            StringBuilder sb = new StringBuilder();
            // Numbering starts at 1. Index 0 with question "Q" becomes "1. Q".
            sb.append(i + 1);
            sb.append(". ");
            sb.append(questions[i]);
            groups.add(new TextItemGroup(sb.toString(), answerList));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        FAQAdapter faqAdapter = new FAQAdapter(groups);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(faqAdapter);
    }
}
