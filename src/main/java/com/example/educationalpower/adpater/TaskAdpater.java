/*
 * Binds one study-task record to each list row: an optional note, a title, up to two
 * multiple-choice questions with options A to F, the chosen options highlighted, the creation
 * time, a study note and a studied flag. The list calls convert for every row it shows, including
 * reused rows, so each block looks up its views through the holder and then sets visibility and
 * selection explicitly, leaving little state from an earlier item. The static decode turns
 * backslash-u escapes in the stored note back into characters before display.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.TasktwBean;

import java.util.List;

/**
 * Rows are TasktwBean.DataBeanX.DataBean items. The layout resource given to the constructor must
 * contain every view id looked up in convert, because the results of getView are used without null
 * checks.
 */
public class TaskAdpater extends BaseQuickAdapter<TasktwBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public TaskAdpater(Context context, int layoutResId, List<TasktwBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TasktwBean.DataBeanX.DataBean item) {
        // The layout holds two parallel question blocks. The unsuffixed views serve Question,
        // Answer and Tab, and the views suffixed 2 serve Question1, Answer1 and Tab1.
        ImageView ivonetwo = helper.getView(R.id.onetwo);
        ImageView xinone = helper.getView(R.id.xinone);
        TextView classname = helper.getView(R.id.class_name);
        LinearLayout lin = helper.getView(R.id.question_lin);
        ImageView two = helper.getView(R.id.two);
        TextView question = helper.getView(R.id.question);
        TextView question2 = helper.getView(R.id.question2);
        TextView taskname = helper.getView(R.id.task_name);
        TextView que = helper.getView(R.id.que);
        TextView que1 = helper.getView(R.id.que1);
        TextView a = helper.getView(R.id.a);
        TextView b = helper.getView(R.id.b);
        TextView c = helper.getView(R.id.c);
        TextView d = helper.getView(R.id.d);
        TextView e = helper.getView(R.id.e);
        TextView f = helper.getView(R.id.f);
        TextView atab = helper.getView(R.id.A);
        TextView btab = helper.getView(R.id.B);
        TextView ctab = helper.getView(R.id.C);
        TextView dtab = helper.getView(R.id.D);
        TextView etab = helper.getView(R.id.E);
        TextView ftab = helper.getView(R.id.F);
        LinearLayout EFlin = helper.getView(R.id.E_lin);
        LinearLayout FFlin = helper.getView(R.id.F_lin);
        TextView a2 = helper.getView(R.id.a2);
        TextView b2 = helper.getView(R.id.b2);
        TextView c2 = helper.getView(R.id.c2);
        TextView d2 = helper.getView(R.id.d2);
        TextView e2 = helper.getView(R.id.e2);
        TextView f2 = helper.getView(R.id.f2);
        TextView atab2 = helper.getView(R.id.A2);
        TextView btab2 = helper.getView(R.id.B2);
        TextView ctab2 = helper.getView(R.id.C2);
        TextView dtab2 = helper.getView(R.id.D2);
        TextView etab2 = helper.getView(R.id.E2);
        TextView ftab2 = helper.getView(R.id.F2);
        LinearLayout EFlin2 = helper.getView(R.id.E_lin2);
        LinearLayout FFlin2 = helper.getView(R.id.F_lin2);
        LinearLayout qyq = helper.getView(R.id.question_one);
        LinearLayout qyq2 = helper.getView(R.id.question_one2);

        // Only null hides the note; an empty string leaves the view visible with no text.
        if (item.getNotes() == null) {
            taskname.setVisibility(View.GONE);
        } else {
            taskname.setVisibility(View.VISIBLE);
            taskname.setText(item.getNotes());
        }
        // Both que texts are filled before the visibility check, so a hidden label still holds
        // this item's text.
        que.setText(item.getYes1());
        que1.setText(item.getYes());
        // The wrapper lin and both que labels hide only when both questions are null. An
        // empty-string question keeps them visible while its own block, qyq or qyq2, is hidden
        // below.
        if (item.getQuestion() == null && item.getQuestion1() == null) {
            lin.setVisibility(View.GONE);
            que.setVisibility(View.GONE);
            que1.setVisibility(View.GONE);
        } else {
            que.setVisibility(View.VISIBLE);
            que1.setVisibility(View.VISIBLE);
            lin.setVisibility(View.VISIBLE);
        }

        // A null or empty question hides the first block; any other text shows it with a
        // question-type suffix.
        if (item.getQuestion() == null) {
            qyq.setVisibility(View.GONE);
        } else if (item.getQuestion().equals("")) {
            qyq.setVisibility(View.GONE);
        } else {
            qyq.setVisibility(View.VISIBLE);

            // Here choice is compared as an int: 1 appends the single-choice marker and any other
            // value appends the multiple-choice marker.
            if (item.getChoice() == 1) {
                question.setText(item.getQuestion() + "（单选题）");
            } else {
                question.setText(item.getQuestion() + "（多选题）");
            }
            // getAnswer() must be non-null whenever the question is non-empty, because its getters
            // are called without a guard. A null option still produces text such as "A. null", but
            // that view and its tab are hidden just below.
            a.setText("A. " + item.getAnswer().getA());
            b.setText("B. " + item.getAnswer().getB());
            c.setText("C. " + item.getAnswer().getC());
            d.setText("D. " + item.getAnswer().getD());
            e.setText("E. " + item.getAnswer().getE());
            f.setText("F. " + item.getAnswer().getF());

            // Each option is shown or hidden together with its tab marker according to whether its
            // text is null. An empty string counts as present.
            if (item.getAnswer().getA() == null) {
                a.setVisibility(View.GONE);
                atab.setVisibility(View.GONE);
            } else {
                a.setVisibility(View.VISIBLE);
                atab.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer().getB() == null) {
                b.setVisibility(View.GONE);
                btab.setVisibility(View.GONE);
            } else {
                b.setVisibility(View.VISIBLE);
                btab.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer().getC() == null) {
                c.setVisibility(View.GONE);
                ctab.setVisibility(View.GONE);
            } else {
                c.setVisibility(View.VISIBLE);
                ctab.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer().getD() == null) {
                d.setVisibility(View.GONE);
                dtab.setVisibility(View.GONE);
            } else {
                d.setVisibility(View.VISIBLE);
                dtab.setVisibility(View.VISIBLE);
            }
            // A present E option makes the FFlin row visible. A present F option makes the EFlin
            // row visible and also shows F.
            if (item.getAnswer().getE() == null) {
                e.setVisibility(View.GONE);
                etab.setVisibility(View.GONE);
            } else {
                e.setVisibility(View.VISIBLE);
                etab.setVisibility(View.VISIBLE);
                FFlin.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer().getF() == null) {
                ftab.setVisibility(View.GONE);
                f.setVisibility(View.GONE);
            } else {
                f.setVisibility(View.VISIBLE);
                ftab.setVisibility(View.VISIBLE);
                EFlin.setVisibility(View.VISIBLE);
            }
        }
        classname.setText(item.getTitle());
        // All six first-block tabs are cleared before the tag check because a reused row may still
        // carry selections from another item.
        atab.setSelected(false);
        btab.setSelected(false);
        ctab.setSelected(false);
        dtab.setSelected(false);
        etab.setSelected(false);
        ftab.setSelected(false);
        // Tab is matched by substring, not parsed. Digits 1 through 6 map to tabs A through F, so
        // a tag of "1,3" selects A and C, and "12" selects A and B. Any match also selects the two
        // icon, and a null tag clears it.
        if (item.getTab() == null) {
            two.setSelected(false);
        } else {
            if (item.getTab().contains("1")) {
                atab.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab().contains("2")) {
                btab.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab().contains("3")) {
                ctab.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab().contains("4")) {
                dtab.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab().contains("5")) {
                etab.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab().contains("6")) {
                ftab.setSelected(true);
                two.setSelected(true);
            }
        }
        // The second question block repeats the first block's logic using Question1, Answer1 and
        // Tab1.
        if (item.getQuestion1() == null) {
            qyq2.setVisibility(View.GONE);
        } else if (item.getQuestion1().equals("")) {
            qyq2.setVisibility(View.GONE);
        } else {
            qyq2.setVisibility(View.VISIBLE);
            // Unlike choice, choice1 is a string compared with equals, so it must be non-null
            // whenever Question1 is non-empty. A value of "1" means single choice.
            if (item.getChoice1().equals("1")) {
                question2.setText(item.getQuestion1() + "（单选题）");
            } else {
                question2.setText(item.getQuestion1() + "（多选题）");
            }
            // getAnswer1() must be non-null here for the same reason getAnswer() must be non-null
            // in the first block.
            a2.setText("A. " + item.getAnswer1().getA());
            b2.setText("B. " + item.getAnswer1().getB());
            c2.setText("C. " + item.getAnswer1().getC());
            d2.setText("D. " + item.getAnswer1().getD());
            e2.setText("E. " + item.getAnswer1().getE());
            f2.setText("F. " + item.getAnswer1().getF());
            if (item.getAnswer1().getA() == null) {
                a2.setVisibility(View.GONE);
                atab2.setVisibility(View.GONE);
            } else {
                a2.setVisibility(View.VISIBLE);
                atab2.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer1().getB() == null) {
                b2.setVisibility(View.GONE);
                btab2.setVisibility(View.GONE);
            } else {
                b2.setVisibility(View.VISIBLE);
                btab2.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer1().getC() == null) {
                c2.setVisibility(View.GONE);
                ctab2.setVisibility(View.GONE);
            } else {
                c2.setVisibility(View.VISIBLE);
                ctab2.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer1().getD() == null) {
                d2.setVisibility(View.GONE);
                dtab2.setVisibility(View.GONE);
            } else {
                d2.setVisibility(View.VISIBLE);
                dtab2.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer1().getE() == null) {
                e2.setVisibility(View.GONE);
                etab2.setVisibility(View.GONE);
            } else {
                e2.setVisibility(View.VISIBLE);
                etab2.setVisibility(View.VISIBLE);
                FFlin2.setVisibility(View.VISIBLE);
            }
            if (item.getAnswer1().getF() == null) {
                ftab2.setVisibility(View.GONE);
                f2.setVisibility(View.GONE);
            } else {
                f2.setVisibility(View.VISIBLE);
                ftab2.setVisibility(View.VISIBLE);
                EFlin2.setVisibility(View.VISIBLE);
            }
        }
        classname.setText(item.getTitle());
        // A null Tab1 leaves the "two" icon as the Tab block above set it.
        atab2.setSelected(false);
        btab2.setSelected(false);
        ctab2.setSelected(false);
        dtab2.setSelected(false);
        etab2.setSelected(false);
        ftab2.setSelected(false);
        // Tab1 uses the same digit-to-option mapping as Tab but selects the suffixed tabs. A match
        // in either tag string leaves the two icon selected.
        if (item.getTab1() != null) {
            if (item.getTab1().contains("1")) {
                atab2.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab1().contains("2")) {
                btab2.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab1().contains("3")) {
                ctab2.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab1().contains("4")) {
                dtab2.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab1().contains("5")) {
                etab2.setSelected(true);
                two.setSelected(true);
            }
            if (item.getTab1().contains("6")) {
                ftab2.setSelected(true);
                two.setSelected(true);
            }
        }

        TextView time = helper.getView(R.id.time);
        // The creation time is shown as supplied, with no formatting.
        time.setText(item.getCreate_time());

        TextView tvxinde = helper.getView(R.id.xinde);
        // Null or empty content shows a fixed placeholder saying no study notes were written and
        // clears the ivonetwo icon. Otherwise the icon is selected and the text passes through
        // decode.
        if (item.getContent()==null||item.getContent().equals("")){
            tvxinde.setText("未填写学习心得");
            ivonetwo.setSelected(false);
        }else{
            ivonetwo.setSelected(true);
            String s = decode(item.getContent());//编码转换成中文
            tvxinde.setText(s);
        }

        // Only an is_study value of 1 selects the xinone icon; any other value clears it, which
        // also resets reused rows.
        if (item.getIs_study() == 1) {
            xinone.setSelected(true);
        } else {
            xinone.setSelected(false);
        }
    }

    public static String decode(String asciiString) {

        if (asciiString == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        int asciiLength = asciiString.length();

        for (int i = 0; i < asciiLength; i++) {
            // The test i < length - 5 guarantees that indexes i+1 through i+5 exist, so the
            // four-digit substring cannot run past the end. An escape that starts within the last
            // five characters is copied literally. Both lower-case and upper-case u are accepted.
            if (asciiString.charAt(i) == '\\' && i < (asciiLength - 5) && (asciiString.charAt(i + 1) == 'u' || asciiString.charAt(i + 1) == 'U')) {
                try {
                    sb.append((char) Integer.parseInt(asciiString.substring(i + 2, i + 6), 16));
                    // Together with the loop's own i++, this moves six characters ahead, past the
                    // backslash, the u and the four digits.
                    i += 5;
                } catch (NumberFormatException nfe) {
                    // If the four characters are not hex, only the backslash is copied and the
                    // loop resumes at the u, so the whole sequence reaches the output unchanged.
                    sb.append(asciiString.charAt(i));
                }
            } else {
                sb.append(asciiString.charAt(i));
            }
        }

        return sb.toString();
    }
}
