/*
 * Shows a vertical list of ten default CampaignResult objects through CampaignAdapter, inflated
 * from fragment_channel_cp. It makes no network request, has no refresh or paging, and assigns no
 * listener to the adapter, so the rows come only from the local loop below.
 */
package dev.selronex.channelpro.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.basemodel.CampaignResult;

import java.util.ArrayList;

public class ChannelCampaignFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel_cp, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        ArrayList arrayList = new ArrayList<>();
        // Adds ten default-constructed entries; each row's content comes from those objects'
        // default values.
        for (int i = 0; i < 10; i++) {
            arrayList.add(new CampaignResult());
        }
        // The untyped list goes into the adapter, whose holders bind each element as CampaignInfo.
        CampaignAdapter adapter = new CampaignAdapter(context, arrayList);
        recyclerView.setAdapter(adapter);
    }
}
