/*
 * Shows six rule texts from string resources as a vertical list under a toolbar. The toolbar's
 * navigation button closes the screen. The adapter is attached to the RecyclerView first and then
 * filled, and it is kept in a field with the RecyclerView.
 */
package dev.selronex.channelpro.term;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.selronex.channelpro.R;

import unnamed.BaseCompatActivity;
import unnamed.TextListAdapter;

public class AppRules extends BaseCompatActivity {
    public RecyclerView recyclerView;
    public TextListAdapter rulesAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_rules);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar,
        // which would otherwise return null and throw on the next line.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation button just finishes this activity and returns to whatever screen lies
        // below it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRules.this.finish();
            }
        });
        this.recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        TextListAdapter adapter = new TextListAdapter();
        this.rulesAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
        // The order of the addItem calls sets the display order, with rule 1 at the top.
        this.rulesAdapter.addItem(getString(R.string.app_rule_1));
        this.rulesAdapter.addItem(getString(R.string.app_rule_2));
        this.rulesAdapter.addItem(getString(R.string.app_rule_3));
        this.rulesAdapter.addItem(getString(R.string.app_rule_4));
        this.rulesAdapter.addItem(getString(R.string.app_rule_5));
        this.rulesAdapter.addItem(getString(R.string.app_rule_6));
    }
}
