/*
 * Lists file names given as plain strings, showing each name with an icon picked from substrings
 * of the name and hiding the size view on every bind.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;

import java.util.List;

public class CoursemineAdpater extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    public CoursemineAdpater(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        TextView name=helper.getView(R.id.name);
        TextView daxiao=helper.getView(R.id.daxiao);
        ImageView img=helper.getView(R.id.img);


        name.setText(item);
        daxiao.setVisibility(View.GONE);

        // Each check is a case-sensitive substring match, and later matches override earlier ones,
        // e.g. "a.pdf.png" ends with the image icon. "PDF" matches nothing, and with no match the
        // icon is left empty.
        img.setImageDrawable(null);
        if(item.contains("pdf")){
            img.setImageResource(R.mipmap.pdf);
        }
        if(item.contains("ppt")){
            img.setImageResource(R.mipmap.ppt);
        }
        // Only "docx" and "word" select the Word icon, so a name such as a.doc gets none; likewise
        // xlsx names do not contain "excel" and get no icon.
        if(item.contains("docx")){
            img.setImageResource(R.mipmap.word);
        }
        if(item.contains("word")){
            img.setImageResource(R.mipmap.word);
        }
        if(item.contains("excel")){
            img.setImageResource(R.mipmap.excel);
        }

        // The two image checks come last, so a name with png or jpg anywhere in it shows the image
        // icon whatever matched above.
        if(item.contains("png")){
            img.setImageResource(R.mipmap.imgage);
        }
        if(item.contains("jpg")){
            img.setImageResource(R.mipmap.imgage);
        }

    }
}
