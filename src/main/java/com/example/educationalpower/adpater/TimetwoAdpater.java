/*
 * Binds completed-order rows and, for rows whose invoice flag is 0, opens a bottom dialog where
 * the user requests an invoice for that order. The dialog has two tabs, tracked by select as 1 or
 * 2: tab 1 asks for title, duty paragraph and the other detail fields, and tab 2 asks for a single
 * name field. An email address is required on both tabs. Submitted values are kept in adapter
 * fields shared by every row, so the next dialog reopens on the last-used tab with those values
 * filled in. Submitting posts the values with the order id and a bearer token, then toasts the
 * server's message.
 */
package com.example.educationalpower.adpater;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.Order;
import com.example.educationalpower.bean.PayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class TimetwoAdpater extends BaseQuickAdapter<Order.DataBeanX.DataBean, BaseViewHolder> {

   public Context context;
    /**
     * Set to "0" by the close button and to "1" just before the submit handler builds its
     * parameters; the parameters are only filled while it equals "1".
     */
    public String type="0";
    /**
     * These fields hold the last submitted values for the whole adapter, not per order. They start
     * empty, and titl staying empty means the tab 1 values have never been stored.
     */
    private String titl="";
    private String bank="";
    private String number="";
    private String addres="";
    private String phone="";
    private String email="";
    private String nickname="";
    /**
     * Selected tab, 1 or 2. It outlives each dialog, so a later dialog for any row opens on the
     * tab used last.
     */
    public int select=1;
    /**
     * Unlike its neighbours it starts null. It is only written together with titl, and read back
     * only once titl is non-empty.
     */
    private String paragraph;

    public TimetwoAdpater(Context context, int layoutResId, @Nullable List<Order.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order.DataBeanX.DataBean item) {

        TextView order_type = helper.getView(R.id.order_type);
        TextView order_phone = helper.getView(R.id.order_phone);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView prices = helper.getView(R.id.prices);
        TextView fapiao = helper.getView(R.id.fapiao);
        order_type.setText("已完成");
        time.setText("下单时间："+item.getAdd_time());
        order_phone.setText("订单号："+item.getOrder_id());
        prices.setText("金额："+item.getPay_price());
        name.setText("栏目："+item.getProduct_name());
        // Both branches set visibility because row views are reused. An invoice value of 0 shows
        // the invoice button, and any other value, such as 1, hides it.
        if (item.getInvoice()==0){
            fapiao.setVisibility(View.VISIBLE);
        }else {
            fapiao.setVisibility(View.GONE);
        }


        fapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's order id, so the request in the dialog is tied
                // to the tapped order.
                ShowDiolog(item.getOrder_id());
            }
        });
    }

    /**
     * Builds a new dialog on every call and wires all of its listeners to local views. Only the
     * adapter fields carry values from one dialog to the next.
     */
    private void ShowDiolog(String order_id) {
        Dialog mCameraDialog = new Dialog(context, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.diolog_submit_view, null);

        TextView ckose=root.findViewById(R.id.ckose);
        TextView itemone=root.findViewById(R.id.itemone);
        TextView itemtwo=root.findViewById(R.id.itemtwo);
        TextView msg=root.findViewById(R.id.msg);
        TextView submit=root.findViewById(R.id.submit);
        TextView title=root.findViewById(R.id.title);
        TextView duty_paragraph=root.findViewById(R.id.duty_paragraph);
        TextView deposit_bank=root.findViewById(R.id.deposit_bank);
        TextView card_number=root.findViewById(R.id.card_number);
        TextView address=root.findViewById(R.id.address);
        TextView telephone=root.findViewById(R.id.telephone);
        LinearLayout itemone_lin=root.findViewById(R.id.itemone_lin);
        LinearLayout itemtwo_lin=root.findViewById(R.id.itemtwo_lin);
        TextView edmail=root.findViewById(R.id.edmail);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 0.9f;
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Wrap-content size combined with bottom gravity makes the dialog a sheet pinned to the
        // bottom of the screen.
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Tapping outside dismisses the dialog without running the close listener, so type is not
        // reset to "0" on that path.
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(p);
        mCameraDialog.show();



        itemtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped tab gets the unsele background and the other tab gets sele. The two
                // panels swap visibility, and select records the choice for submit and for later
                // dialogs.
                itemtwo.setBackgroundResource(R.drawable.unsele);
                itemone.setBackgroundResource(R.drawable.sele);

                itemone_lin.setVisibility(View.GONE);
                itemtwo_lin.setVisibility(View.VISIBLE);
                select=2;
            }
        });

        itemone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemone.setBackgroundResource(R.drawable.unsele);
                itemtwo.setBackgroundResource(R.drawable.sele);
                itemone_lin.setVisibility(View.VISIBLE);
                itemtwo_lin.setVisibility(View.GONE);
                select=1;
            }
        });
       // Applies the remembered tab before any tap. For example, if the last submit used tab 2,
       // the dialog opens with itemtwo_lin visible.
       if (select==1){
           itemone.setBackgroundResource(R.drawable.unsele);
           itemtwo.setBackgroundResource(R.drawable.sele);
           itemone_lin.setVisibility(View.VISIBLE);
           itemtwo_lin.setVisibility(View.GONE);
       }else {
           itemtwo.setBackgroundResource(R.drawable.unsele);
           itemone.setBackgroundResource(R.drawable.sele);
           itemone_lin.setVisibility(View.GONE);
           itemtwo_lin.setVisibility(View.VISIBLE);
       }

       // Prefills tab 1 only after a successful tab 1 validation has stored titl. Email is filled
       // from whichever tab stored it last.
       if (!titl.equals("")){
           title.setText(titl);
           deposit_bank.setText(bank);
           card_number.setText(number);
           address.setText(addres);
           telephone.setText(phone);
           duty_paragraph.setText(paragraph);
           edmail.setText(email);
       }
        if (!nickname.equals("")){
            msg.setText(""+nickname);
            edmail.setText(email);
        }

        ckose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="0";
                mCameraDialog.dismiss();
            }
        });
        // Validation checks only the current tab's fields and then the email, stopping at the
        // first empty one with a toast. Tab 1 values are copied into the fields before the email
        // check runs, so they are remembered even when an empty email stops the submit.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (select==1){
                   if (TextUtils.isEmpty(title.getText().toString())){
                       Toast.makeText(context, "请填写需要开具发票的企业名称", Toast.LENGTH_LONG).show();
                       return;
                   }
                   if (TextUtils.isEmpty(duty_paragraph.getText().toString())){
                       Toast.makeText(context, "请填写企业税号", Toast.LENGTH_LONG).show();
                       return;
                   }
                   titl=title.getText().toString();
                   bank=deposit_bank.getText().toString();
                   number=card_number.getText().toString();
                   addres=address.getText().toString();
                   phone=telephone.getText().toString();
                   paragraph=duty_paragraph.getText().toString();
               }else {
                   if (TextUtils.isEmpty(msg.getText().toString())){
                       Toast.makeText(context, "请填写个人名称", Toast.LENGTH_LONG).show();
                       return;
                   }
                   nickname=msg.getText().toString();
               }
                if (TextUtils.isEmpty(edmail.getText().toString())){
                    Toast.makeText(context, "请填写邮箱地址", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog closes before the request is sent, so the server's reply toast
                // appears with the dialog already gone.
                mCameraDialog.dismiss();
                email=edmail.getText().toString();
                type="1";
                // With select 1 the map holds email, type "1", order_id and the six tab 1 values.
                // With select 2 it holds email, type "2", order_id and nickname. The empty-string
                // prefix turns a null value into the text "null".
                Map<String, String> dailyParams = new ArrayMap<>();
                if (type.equals("1")){

                    dailyParams.put("email",email);
                    dailyParams.put("type",""+select);
                    dailyParams.put("order_id",order_id);
                    if (select==1){
                        dailyParams.put("title",""+titl);
                        dailyParams.put("duty_paragraph",""+paragraph);
                        dailyParams.put("card_number",""+number);
                        dailyParams.put("deposit_bank",""+bank);
                        dailyParams.put("address",""+addres);
                        dailyParams.put("telephone",""+phone);

                    }else {
                        dailyParams.put("nickname",""+nickname);
                    }
                }

                // Posts form parameters with the token read from shared preferences under the key
                // "token".
                OkGo.<String>post(Baseurl.invoice + "")
                        .params(dailyParams)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.
                                getStringData("token"))
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response ) {

                                String body = response.body();

                                // The body is parsed as a PayBean. Status 200 counts as success,
                                // and the message is toasted whatever the status.
                                PayBean integralBean = new Gson().fromJson(body, PayBean.class);

                                if (integralBean.getStatus()==200){
                                    MyTools.showToast(context,integralBean.getMsg());
                                    mCameraDialog.dismiss();
                                }else {
                                    MyTools.showToast(context,integralBean.getMsg());
                                }
                            }

                        });



            }
        });



    }
}
