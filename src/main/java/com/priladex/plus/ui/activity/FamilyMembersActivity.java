/*
 * Shows the family member list and sets the main action button from whether the user owns the
 * family and has VIP status. Loading runs in two steps: account info first, then the member list
 * for the current uid. Every outcome of either request ends in notifyUserData, which hides the
 * loading view, picks the button label and chooses between the list and the empty state.
 * listUserData is the same list instance the adapter renders, so it is changed in place and then
 * followed by notifyDataSetChanged. Removing a member, dismissing the family and returning from
 * the add screen each lead back to loadData or notifyUserData, and quits also post a
 * MemberChangedEvent.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.billing.BillingManager;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.event.MemberChangedEvent;
import com.priladex.plus.mvc.model.FamilyListResponse;
import com.priladex.plus.ui.adapter.UserListAdapter;
import com.priladex.plus.ui.dialogs.InfoDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's item callback, so a row action from UserListAdapter lands in
 * itemOnClickListener, which removes that member.
 */
public class FamilyMembersActivity extends BaseActivity implements UserListAdapter.ItemClickCallback {

    @BindView(R.id.dKIz)
    TextView guideLink;
    @BindView(R.id.dCYv)
    TextView upgradeLink;
    @BindView(R.id.dQIb)
    TextView primaryActionText;
    @BindView(R.id.deKe)
    TextView agreementLink;
    @BindView(R.id.dGyS)
    LinearLayout memberListContainer;
    @BindView(R.id.dBck)
    LinearLayout emptyStateContainer;
    @BindView(R.id.dcNy)
    RecyclerView memberRecyclerView;
    @BindView(R.id.dKyc)
    TextView emptyMessageText;
    @BindView(R.id.dMak)
    TextView tipText;
    @BindView(R.id.dMai)
    TextView subtitleText;
    @BindView(R.id.dNsz)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dfLv)
    LinearLayout loadingContainer;
    @BindView(R.id.dHAK)
    IconImageView clearFamilyButton;

    private UserListAdapter accountAdapter;

    /**
     * The adapter is given this same reference in initView, so the list is only cleared and
     * refilled, never replaced; a new list object would leave the adapter showing the old one.
     */
    private List<FamilyListResponse.Data> listUserData;
    /**
     * Count parsed from the server's remain value; it is shown in the owner's button label, and at
     * zero the button is hidden. It keeps its last value when a later response fails to parse.
     */
    private int mRemain;

    /**
     * Asks the server to dismiss the family; on success it reloads, so the screen redraws from
     * whatever the server now returns, while a failure leaves the screen as it was.
     */
    private void familyDismiss() {
        ApiRequests.dismissFamily(new ResultCallback() {
            @Override
            public void onSuccess(int code, String reponse) {
                loadData();
            }

            @Override
            public void onFailed(int code, String reponse) {

            }
        });
    }

    private void initView() {
        // Must be created before the adapter below, since the adapter keeps this reference.
        listUserData = new ArrayList<>();
        // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is switched
        // back on in the next line.
        guideLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        guideLink.getPaint().setAntiAlias(true);

        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementLink.getPaint().setAntiAlias(true);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        memberRecyclerView.setLayoutManager(gridLayoutManager);

        accountAdapter = new UserListAdapter(this, listUserData);
        accountAdapter.setItemOnClickListener(this);
        memberRecyclerView.setAdapter(accountAdapter);

        // First load happens here; pull-to-refresh reuses the same path through loadData.
        loadData();

        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    private void loadData() {
        // Hidden again only in notifyUserData, which each success and failure branch below
        // reaches.
        loadingContainer.setVisibility(View.VISIBLE);
        // The member request is sent only after account info loads; if that fails, the current
        // list is simply redrawn.
        AccountManager.getInstance().loadAccountInfo("0", new AccountManager.BindCallback() {
            @Override
            public void onFail() {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                notifyUserData();
            }

            @Override
            public void onSuccess() {
                // Members are requested by the current user's uid.
                ApiRequests.getFamilyMembers(UserManager.getUser().uid,
                        new ResultCallback() {
                            @Override
                            public void onFailed(int code, String reponse) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                notifyUserData();
                            }

                            @Override
                            public void onSuccess(int code, String response) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                // Cleared before parsing, so an unparseable response or a null
                                // data field leaves an empty list and shows the empty state.
                                listUserData.clear();

                                FamilyListResponse list = JsonParser.fromJson(response, FamilyListResponse.class);
                                if (list != null) {
                                    mRemain = list.getRemain();
                                    if (list.getData() != null) {
                                        List<FamilyListResponse.Data> temlist = list.getData();
                                        listUserData.addAll(temlist);
                                    }
                                }

                                notifyUserData();
                            }
                        });
            }
        });
    }

    /**
     * Rebuilds the button and the list/empty visibility from UserManager and the current list, and
     * can be called after any change to either.
     */
    private void notifyUserData() {
        // Reset first because the owner-with-VIP branch hides the button when nothing remains;
        // without this it would stay hidden after mRemain rises again.
        primaryActionText.setVisibility(View.VISIBLE);
        if (UserManager.isFamilyOwner()) {
            if (UserManager.isVip()) {
                clearFamilyButton.setVisibility(View.INVISIBLE);
                // For example, mRemain 3 gives the label text followed by "(3)".
                primaryActionText.setText(StringResolver.getInstance().getString(828) + "(" + mRemain + ")");
                if (mRemain == 0) {
                    primaryActionText.setBackground(getResources().getDrawable(R.drawable.b11tempers_super));
                    primaryActionText.setEnabled(false);
                    primaryActionText.setVisibility(View.GONE);
                } else {
                    primaryActionText.setBackground(getResources().getDrawable(R.drawable.r4foresee_navigation));
                    primaryActionText.setEnabled(true);
                }
            } else {
                clearFamilyButton.setVisibility(View.VISIBLE);
                primaryActionText.setText(StringResolver.getInstance().getString(826));
            }
        } else {
            clearFamilyButton.setVisibility(View.INVISIBLE);
            primaryActionText.setText(StringResolver.getInstance().getString(854));
        }

        // Null-checked because unbind clears this field and a network callback may still arrive
        // afterwards.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }

        if (listUserData.size() > 0) {
            emptyStateContainer.setVisibility(View.GONE);
            memberListContainer.setVisibility(View.VISIBLE);

            // A non-owner whose list holds exactly one entry still sees the empty state; two or
            // more entries show the list.
            if (listUserData.size() == 1 && !UserManager.isFamilyOwner()) {
                emptyStateContainer.setVisibility(View.VISIBLE);
                memberListContainer.setVisibility(View.GONE);
            }

        } else {
            emptyStateContainer.setVisibility(View.VISIBLE);
            memberListContainer.setVisibility(View.GONE);
        }

        if (accountAdapter != null) {
            accountAdapter.notifyDataSetChanged();
        }
    }

    // quitType 1: the current user leaves; 0: a member is removed from the list
    private void quitMember(String email, int quitType) {
        ApiRequests.quitFamily(email,
                new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        // Only a self-quit switches this screen to the empty state; a removal has
                        // already updated the list locally before this response arrives.
                        if (quitType == 1) {
                            emptyStateContainer.setVisibility(View.VISIBLE);
                            memberListContainer.setVisibility(View.GONE);
                        }
                        // For both quit types a successful quit refreshes billing state and
                        // broadcasts a MemberChangedEvent to other listeners.
                        BillingManager.getInstance().refresh(null);
                        RxBus.getDefault().post(new MemberChangedEvent());
                    }

                    @Override
                    public void onFailed(int code, String reponse) {
                    }
                });
    }

    /**
     * Confirmation dialog in which only onOk acts, by calling familyDismiss.
     */
    private void showClearFamilyDialog() {
        InfoDialog infoDialog = new InfoDialog(
                this,
                "",
                StringResolver.getInstance().getString(583),
                StringResolver.getInstance().getString(589),
                new InfoDialog.Listener() {
                    @Override
                    public void onAction() {

                    }

                    @Override
                    public void onOk() {
                        familyDismiss();
                    }
                }
        );
        infoDialog.show();
        infoDialog.setContentBackground(getResources().getDrawable(R.drawable.g2button_load));
        infoDialog.setButtonText(StringResolver.getInstance().getString(974));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v9surety_delete;
    }

    @Override
    protected void setViewText() {
        clearFamilyButton.setMyImageDrawable(168);
        upgradeLink.setText(StringResolver.getInstance().getString(826));
        subtitleText.setText(StringResolver.getInstance().getString(815));
        guideLink.setText(StringResolver.getInstance().getString(816));
        agreementLink.setText(StringResolver.getInstance().getString(846));
        tipText.setText(StringResolver.getInstance().getString(829));
        emptyMessageText.setText(StringResolver.getInstance().getString(832));

        // Initial label without the remaining count; notifyUserData replaces it once data arrives.
        if (UserManager.isFamilyOwner()) {
            if (UserManager.isVip()) {
                primaryActionText.setText(StringResolver.getInstance().getString(828));
            } else {
                primaryActionText.setText(StringResolver.getInstance().getString(826));
            }
        } else {
            primaryActionText.setText(StringResolver.getInstance().getString(854));
        }
    }

    /**
     * Handles every click bound in the view binding; dNVx has no field of its own and only closes
     * the screen.
     */
    @OnClick({R.id.dNVx, R.id.dCYv, R.id.dQIb, R.id.deKe, R.id.dHAK, R.id.dKIz})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.dNVx:
                finish();
                break;
            case R.id.dCYv:
                VipPurchaseActivity.startActivity(this, 19);
                break;

            case R.id.dQIb:
                // An owner with VIP opens the add screen with request code 1011, which
                // onActivityResult matches to reload; an owner without VIP goes to purchase; a
                // non-owner leaves the family.
                if (UserManager.isFamilyOwner()) {
                    if (UserManager.isVip()) {
                        AddMemberActivity.startActivityForResult(this, 1011);
                    } else {
                        VipPurchaseActivity.startActivity(this, 19);
                    }
                } else {
                    // The quit request is sent, and the activity finishes at once without waiting
                    // for the server's answer; the toast appears whatever the outcome.
                    quitMember(UserManager.getUser().email, 1);
                    ToastUtils.show(StringResolver.getInstance().getString(817));
                    finish();
                }
                break;
            case R.id.deKe:
                IntentLauncher.openWebPage(this, "1");
                break;
            case R.id.dHAK:
                showClearFamilyDialog();
                break;
            case R.id.dKIz:
                IntentLauncher.openWebPage(this, "0");
                break;
            default:
                break;
        }
    }

    @Override
    public void itemOnClickListener(FamilyListResponse.Data data, int position) {
        // Changed before the server confirms the removal: with 2 remaining the label shows "(3)"
        // at once, and the row is dropped locally instead of reloading the list.
        mRemain = mRemain + 1;
        primaryActionText.setText(StringResolver.getInstance().getString(828) + "(" + mRemain + ")");
        quitMember(data.getMail(), 0);
        listUserData.remove(data);
        notifyUserData();
        ToastUtils.show(StringResolver.getInstance().getString(855));
    }

    /**
     * Logged-out users are sent to login with screentype, and this screen is not opened.
     */
    public static void startActivity(Activity activity, String screentype) {
        if (!UserManager.isLoggedIn()) {
            IntentLauncher.openLogin(activity, screentype);
            return;
        }
        Intent homeIntent = new Intent(activity, FamilyMembersActivity.class);
        activity.startActivity(homeIntent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request code 1011 whatever the resultCode, so leaving the add screen without
        // adding also triggers a reload.
        if (requestCode == 1011) {
            loadData();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored boolean flag is set to false each time this screen is created, before the list
        // is built.
        PreferenceUtil.putBoolean2(this, TextConstants.encodedString229, false);
        initView();
    }
}
