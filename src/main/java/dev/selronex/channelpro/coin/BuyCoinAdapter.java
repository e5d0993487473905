/*
 * RecyclerView adapter that shows purchasable coin packages as coloured cards and opens a terms
 * dialog when a card is tapped. Each bound row shows the package amounts and a VIP line computed
 * from SubProApplication.vipBonusPercent, painted with a colour gradient. A tap reaches the
 * fragment through the BuyCoinFragmentHolder passed in as listener, shows the dialog, and gives
 * its OK button a PurchaseClickListener, which starts the purchase only once the agreement box is
 * ticked. BuyCoinFragment replaces items wholesale after each load.
 */
package dev.selronex.channelpro.coin;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemData;

public final class BuyCoinAdapter extends RecyclerView.Adapter<BuyCoinAdapter.ViewHolder> {
    public static final String[] CARD_COLORS = {
            "#00acc1",
            "#43a047",
            "#D84315",
            "#1e88e5",
            "#ffb300"
    };

    public List<ItemData> items;
    /**
     * The constructor accepts only a BuyCoinFragmentHolder, and the click handler's cast back to
     * that type relies on it.
     */
    public final BuyCoinListener listener;

    public BuyCoinAdapter(ArrayList<ItemData> items, BuyCoinFragmentHolder listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemData itemResult = items.get(position);

        // Colour is the adapter position modulo 5, so 7 gives index 2, "#D84315".
        holder.cardView.setCardBackgroundColor(Color.parseColor(CARD_COLORS[holder.getAdapterPosition() % CARD_COLORS.length]));
        if (!TextUtils.isEmpty(itemResult.totalCoin)){
            holder.tvItemName.setText(itemResult.totalCoin);

            // With vipBonusPercent "10" and totalCoin "500", 0.10 × 500 = 50 plus 500 gives 550,
            // shown as "VIP User +10% = 550 $". The bonus is truncated, so 333 coins gives 33 +
            // 333 = 366. totalCoin must be integer text, because Integer.parseInt throws on
            // something like "500.5".
            double vipRate = Double.parseDouble(SubProApplication.vipBonusPercent.trim())/100;
            int vipTotal = (int)(vipRate*Double.parseDouble(itemResult.totalCoin)) + Integer.parseInt(itemResult.totalCoin);
            String vipContent = "VIP User +" + SubProApplication.vipBonusPercent + "% = " + vipTotal + " $";
            holder.tvVipContent.setText(vipContent);
            // Measured after setText, so the gradient spans exactly the rendered label.
            float width = holder.tvVipContent.getPaint().measureText(holder.tvVipContent.getText().toString());

            // Five colours spread evenly, as positions are null, from (0,0) to (width, text size);
            // CLAMP repeats the end colours beyond that span.
            Shader textShader = new LinearGradient(0, 0, width, holder.tvVipContent.getTextSize(),
                    new int[]{
                            Color.parseColor("#F97C3C"),
                            Color.parseColor("#FDB54E"),
                            Color.parseColor("#64B678"),
                            Color.parseColor("#478AEA"),
                            Color.parseColor("#8446CC"),
                    }, null, Shader.TileMode.CLAMP);
            holder.tvVipContent.getPaint().setShader(textShader);
        }

        // When present, itemName replaces the totalCoin text set above, so the card title shows
        // the amount only when itemName is empty.
        if (!TextUtils.isEmpty(itemResult.itemName)){
            holder.tvItemName.setText(itemResult.itemName);
        }
        // Empty fields skip setText, so the view keeps whatever text it already held.
        if (!TextUtils.isEmpty(itemResult.originCoin)) {
            holder.tvOriginCoin.setText(itemResult.originCoin);
        }
        if (!TextUtils.isEmpty(itemResult.extraCoin)) {
            holder.tvBonusCoin.setText(itemResult.extraCoin);
        }
        if (!TextUtils.isEmpty(itemResult.totalCoin)) {
            holder.tvTotalCoin.setText(itemResult.totalCoin);
        }
    }

    @Override
    public BuyCoinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item root its RecyclerView layout
        // params without adding it yet.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_buy_coin, parent, false));
    }

    public interface BuyCoinListener {}

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.tvOriginCoin)
        TextView tvOriginCoin;
        @BindView(R.id.tvBonusCoin)
        TextView tvBonusCoin;
        @BindView(R.id.tvTotalCoin)
        TextView tvTotalCoin;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tvVipContent)
        TextView tvVipContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAdapterPosition();
                    BuyCoinFragment fragment = ((BuyCoinFragmentHolder) listener).fragment;
                    // The item is looked up in the fragment adapter's current list at tap time, so
                    // a tap after a reload reads the new list.
                    ItemData item = fragment.adapter.items.get(getAdapterPosition());
                    FragmentActivity activity = fragment.getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_terms, null);
                    ((TextView) dialogView.findViewById(R.id.tvContent)).setText(R.string.term_and_condition);
                    ((TextView) dialogView.findViewById(R.id.tv_content)).setText(R.string.buy_coin_notice);
                    ((TextView) dialogView.findViewById(R.id.tv_agree_term)).setText(R.string.agree_term);
                    Button okButton = dialogView.findViewById(R.id.btnOk);
                    Button cancelButton = dialogView.findViewById(R.id.btnCancel);
                    CheckBox agreeBox = dialogView.findViewById(R.id.cbAgree);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The handler receives the dialog so it can dismiss it after starting the
                    // purchase; with the box unticked the dialog stays open.
                    okButton.setOnClickListener(new PurchaseClickListener(fragment, agreeBox, activity, item, dialog));
                    // Cancel only closes the dialog; no purchase is attempted.
                    cancelButton.setOnClickListener(v -> dialog.dismiss());
                }
            });
        }
    }
}
