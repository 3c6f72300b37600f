/*
 * Binds family-member rows through BaseAdapter, showing avatar, displayed name, role label with
 * icon, and a delete button. The role comes from getMaster, and UserManager decides the VIP icon,
 * the own-row suffix and whether delete is offered. Delete taps go to an optional
 * ItemClickCallback with the row's item and position.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priladex.plus.R;
import com.priladex.plus.mvc.model.FamilyListResponse;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.priladex.plus.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.core.user.UserManager;

import java.util.List;

public class UserListAdapter extends BaseAdapter<FamilyListResponse.Data> {

    /**
     * The same list reference that is passed to the base class.
     */
    private List<FamilyListResponse.Data> data;

    public UserListAdapter(Context context, List<FamilyListResponse.Data> datas) {
        super(context, R.layout.y14current_grumpily, datas);
        this.data = datas;
    }

    private ItemClickCallback iItemOnClickListener;

    public void setItemOnClickListener(ItemClickCallback iItemOnClickListener) {
        this.iItemOnClickListener = iItemOnClickListener;
    }

    @Override
    public void convert(ViewHolder holder, FamilyListResponse.Data data, int position) {
        ImageView userPhoto = holder.getView(R.id.dlFA);

        // The avatar is loaded with a placeholder drawable.
        ImageLoader2.loadImage(context, userPhoto, data.getFace(), R.drawable.t14directed_article);

        TextView userName = holder.getView(R.id.dNLm);

        TextView managerLabel = holder.getView(R.id.dmlj);

        IconImageView managerIcon = holder.getView(R.id.dDcU);

        ImageView deleteBtn = holder.getView(R.id.dAzk);

        // Master "1" gets label 831 and icon 224 for VIP users or 136 otherwise. Any other value
        // gets label 834 with the icon hidden.
        if (TextUtils.equals(data.getMaster(), "1")) {
            managerLabel.setText(StringResolver.getInstance().getString(831));
            if (UserManager.isVip()) {
                managerIcon.setMyImageDrawable(224);
            } else {
                managerIcon.setMyImageDrawable(136);
            }
        } else {
            managerLabel.setText(StringResolver.getInstance().getString(834));
            managerIcon.setVisibility(View.GONE);
        }

        // Rows with signup "1" show the mail address instead of the name.
        String showName = TextUtils.equals("1", data.getSignup()) ? data.getMail() : data.getName();

        // The resolved string is appended only to the current user's own row.
        String nameText = showName + (TextUtils.equals(data.getUid(), UserManager.getCurrentUser().uid) ? StringResolver.getStringBytes(new byte[]{},new byte[]{}) : "");

        userName.setText(nameText);

        // Delete is offered only when logged in and on another user's row. For example, when
        // logged in as uid A, row B shows delete and row A hides it; when logged out, no row shows
        // it.
        if (UserManager.isLoggedIn()) {
            if (TextUtils.equals(data.getUid(), UserManager.getCurrentUser().uid)) {
                deleteBtn.setVisibility(View.GONE);
            } else {
                deleteBtn.setVisibility(View.VISIBLE);
            }
        } else {
            deleteBtn.setVisibility(View.GONE);
        }

        // Attached on every bind. A hidden button receives no taps, and the callback may be null.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iItemOnClickListener != null) {
                    iItemOnClickListener.itemOnClickListener(data, position);
                }
            }
        });
    }

    /**
     * Receives delete taps with the row's item and its bind-time position.
     */
    public interface ItemClickCallback {
        void itemOnClickListener(FamilyListResponse.Data data, int position);
    }
}
