/*
 * Hosts a TabsFragment2 in the container dMUY, reports an event when the page is created, and
 * finishes when the back button is clicked. The title comes from StringResolver by numeric id.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.ui.fragment.TabsFragment2;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;

public class SearchActivity extends BaseActivity {

  @BindView(R.id.dNVx)
  ImageView backButton;
  @BindView(R.id.dKyc)
  TextView titleText;

  /**
   * Created in onCreate and then handed to setFragment for display in the container.
   */
  private TabsFragment2 searchFragment;

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, SearchActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void setViewText() {
    titleText.setText(StringResolver.getInstance().getString(718));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.v23cheeks_hateful;
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment is built with fixed arguments, and a new instance is created on each onCreate
    // call.
    searchFragment = TabsFragment2.newInstance(true, "1");
    EventReporter.reportPairEvent("1", "1");
    setFragment(searchFragment, R.id.dMUY);
    // The back listener is set here directly, which is why SearchActivity_ViewBinding binds
    // backButton without attaching any listener.
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
