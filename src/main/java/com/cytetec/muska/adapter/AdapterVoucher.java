/*
 * Lists vouchers as data-bound rows with a button that copies a voucher's code to the system
 * clipboard. Binding sets the voucher on the layout; a voucher whose status is "0" has its code
 * dimmed to half opacity and its copy button hidden. A tap on the copy button stores the code as
 * plain text, labelled with the copied string resource, and shows a long toast with that same
 * string.
 */
package com.cytetec.muska.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowFamilyVoucherBinding;
import com.cytetec.muska.object.Voucher;

import java.util.ArrayList;

public class AdapterVoucher extends RecyclerView.Adapter<AdapterVoucher.MyViewHolder> {

    private Context context;
    private ArrayList<Voucher> voucherArrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowFamilyVoucherBinding rowFamilyVoucherBinding;

        public MyViewHolder(RowFamilyVoucherBinding rowFamilyVoucherBinding) {
            super(rowFamilyVoucherBinding.getRoot());
            this.rowFamilyVoucherBinding = rowFamilyVoucherBinding;
        }

        RowFamilyVoucherBinding getRowFamilyVoucherBinding() {
            return rowFamilyVoucherBinding;
        }

    }

    @Override
    public AdapterVoucher.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFamilyVoucherBinding songHolderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_family_voucher, parent, false);
        return new AdapterVoucher.MyViewHolder(songHolderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVoucher.MyViewHolder holder, int position) {
        holder.getRowFamilyVoucherBinding().setVoucher(voucherArrayList.get(position));

        // The null check comes first because equalsIgnoreCase is called on the status; only the
        // exact text "0" matches, so null, "1" or "00" keep the code fully visible and copyable.
        if (voucherArrayList.get(position).getStatus()!=null&&voucherArrayList.get(position).getStatus().equalsIgnoreCase("0")) {
            // Nothing resets alpha or visibility for other statuses, which relies on each position
            // having its own view type below, so a dimmed holder is only rebound to the same
            // voucher.
            holder.getRowFamilyVoucherBinding().code.setAlpha(0.5f);
            holder.getRowFamilyVoucherBinding().copy.setVisibility(View.GONE);
        }

        holder.getRowFamilyVoucherBinding().copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The code is read from the list when the button is tapped, using the position
            // captured at bind time.
            ClipData clip = ClipData.newPlainText(context.getString(R.string.copied), voucherArrayList.get(position).getCode());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_LONG).show();
        });

    }

    /**
     * The parameter named tracks holds the vouchers to display.
     */
    public AdapterVoucher(Context c, ArrayList<Voucher> tracks) {
        this.context = c;
        this.voucherArrayList = tracks;
    }

    /**
     * One view type per position keeps holders from being recycled across different vouchers.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }


    @Override
    public int getItemCount() {
        return voucherArrayList.size();
    }
}
