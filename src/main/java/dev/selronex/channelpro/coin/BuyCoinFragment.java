/*
 * Fragment that lists coin packages fetched from the server in a swipe-to-refresh list.
 * onViewCreated binds the views and creates the adapter with a BuyCoinFragmentHolder wrapping this
 * fragment. Both onResume and a swipe call loadCoinItems, which empties the list, shows the
 * spinner and requests the items through ApiClient. On success the adapter's list is replaced by
 * the response's list and the spinner stops; on error the spinner stops and the server message is
 * shown in a toast.
 */
package dev.selronex.channelpro.coin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.net.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.CallbackSubscriber;
import unnamed.ItemData;
import unnamed.ItemListResponse;

public class BuyCoinFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	public BuyCoinAdapter adapter;
	/**
	 * Read by PurchaseClickListener, which casts it to HomeActivityBillingHolder; nothing in this
	 * class assigns it.
	 */
	public PurchaseCallback listener;
	@Override
	public void onResume() {
		super.onResume();

		loadCoinItems();
	}

@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_buy_coin, container, false);
	}

	@Override
	public void onViewCreated(View root) {
		ButterKnife.bind(this, root);

		// set recycleview
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new BuyCoinAdapter(new ArrayList<ItemData>(), new BuyCoinFragmentHolder(this));
		recyclerView.setAdapter(adapter);

		swipeRefreshLayout.setOnRefreshListener(this);
	}

	public void loadCoinItems() {
		// Cleared first so old rows disappear while the request is in flight.
		adapter.items.clear();
		adapter.notifyDataSetChanged();
		swipeRefreshLayout.setRefreshing(true);
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onSuccess(BaseResponse response) {
				ItemListResponse result = (ItemListResponse) response;
				// Takes the response's list by reference instead of copying into the old one, so
				// the adapter and the response share it.
				adapter.items = result.items;
				adapter.notifyDataSetChanged();
				swipeRefreshLayout.setRefreshing(false);
			}
			@Override
			public void onError(int errCode, String mess) {
				swipeRefreshLayout.setRefreshing(false);
				Toast.makeText(getContext(), mess, Toast.LENGTH_LONG).show();
			}
		};
		HashMap params = ApiClient.createParams();
		ApiClient.service.getCoinItems(params).subscribe(new CallbackSubscriber<>(callback));
	}

	@Override
	public void onRefresh() {
		loadCoinItems();
	}

	public interface PurchaseCallback {}
}
