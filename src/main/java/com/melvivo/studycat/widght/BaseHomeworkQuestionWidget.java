/*
 * Abstract base for a view that shows one homework question: its position, type label, source,
 * stem, optional image and a collapsible analysis panel. It also formats answers for a result
 * summary. Callers pass the question with setData, then invalidateData binds the views that the
 * subclass layout inflated in initView and fills them. initResultAnalysis later switches the view
 * to result mode. For a material question the header and stem come from the parent, while the
 * analysis and answers come from its first child item.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvivo.studycat.R;
import com.melvivo.studycat.html.EduTagHandler;
import com.melvivo.studycat.util.GlideUtil;
import com.melvivo.studycat.util.MathJaxUtils;
import com.melvivo.studycat.widght.module.HomeworkAnswerBean;
import com.melvivo.studycat.widght.module.HomeworkQuestionBean;
import com.melvivo.studycat.widght.module.HomeworkQuestionTypeBean;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

public abstract class BaseHomeworkQuestionWidget extends RelativeLayout {

    /**
     * Letters for choice answers stored as zero-based indices: "0" maps to A and "11" to L, so
     * only indices 0 to 11 can be shown.
     */
    public static final String[] CHOICE_ANSWER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};
    protected int mIndex;
    /**
     * Total used in the "index/total" header; it stays 10 until setData replaces it.
     */
    protected int mTotalNum = 10;
    protected ImageView Img_answer;
    protected LinearLayout linear_img;
    protected MathView tvMaterialStem;
    protected HomeworkQuestionBean mQuestion;
    protected HomeworkQuestionBean mChildQuestion; //材料题目中的子题目
    protected MathView tvStem;
    protected Context mContext;
    protected ViewStub mAnalysisVS;
    protected ConstraintLayout clChild;
    protected TextView tvNumber, tvType;
    protected Pattern stemPattern = Pattern.compile("", Pattern.DOTALL);

    protected LinearLayout llQuestionAnalysis;     //解析区域
    protected AppCompatCheckBox checkShowAnalysis;  //查看解析选择框
    protected TextView tvQuestionAnalysis;         //解析内容


    /**
     * initView runs inside the superclass constructor, so subclass field initializers have not run
     * yet when it executes; this form passes null attributes.
     */
    public BaseHomeworkQuestionWidget(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public BaseHomeworkQuestionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }


    /**
     * Only stores state; views are filled when invalidateData runs. A material question must have
     * at least one item, since get(0) is read here, and mIndex is displayed exactly as given.
     */
    public void setData(HomeworkQuestionBean questionBean, int index, int totalNum) {
        mIndex = index;
        mQuestion = questionBean;
        if (mQuestion.getType() == HomeworkQuestionTypeBean.material) {//材料题
            mChildQuestion = questionBean.getItems().get(0);
        } else {
            mChildQuestion = questionBean;
        }
        mTotalNum = totalNum;
    }

    /**
     * Called from both constructors; the layout inflated here must contain the ids looked up in
     * invalidateData and initResultAnalysis.
     */
    protected abstract void initView(AttributeSet attrs);

    /**
     * setData must run first because the header and analysis read mQuestion and mChildQuestion.
     */
    protected void invalidateData() {
        tvType = findViewById(R.id.tv_type);
        tvNumber = findViewById(R.id.tv_number);
        tvtheOrigin = findViewById(R.id.tv_theOrigin);
        tvMaterialStem = findViewById(R.id.tv_material_stem);
        Img_answer = findViewById(R.id.Img_answer);
        linear_img = findViewById(R.id.linear_img);

        llQuestionAnalysis = findViewById(R.id.ll_question_analysis);
        checkShowAnalysis = findViewById(R.id.check_show_analysis);
        tvQuestionAnalysis = findViewById(R.id.tv_question_analysis);

        showQuestionTopTitle();

        //解析内容
        tvQuestionAnalysis.setText(TextUtils.isEmpty(mChildQuestion.getAnalysis()) ? "暂无解析" : Html.fromHtml(mChildQuestion.getAnalysis()));

        checkShowAnalysis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is also false when an ancestor is hidden, so a click then opens the
                // panel.
                if (llQuestionAnalysis.isShown()) {
                    llQuestionAnalysis.setVisibility(View.GONE);
                    // Focusability follows visibility so the hidden panel cannot take focus; in
                    // the other branch requestFocus moves focus into the opened panel.
                    llQuestionAnalysis.setFocusable(false);
                    llQuestionAnalysis.setFocusableInTouchMode(false);
                } else {
                    llQuestionAnalysis.setVisibility(View.VISIBLE);
                    llQuestionAnalysis.setFocusable(true);
                    llQuestionAnalysis.setFocusableInTouchMode(true);
                    llQuestionAnalysis.requestFocus();
                }
            }
        });
    }

    private TextView tvtheOrigin;


    private void showQuestionTopTitle() {
        // Example: mIndex 12 with total 20 gives "12/20", and the colour and size spans below
        // cover only the first 2 characters, the digits of mIndex.
        String index = String.format("%d/%d", mIndex, mTotalNum);
        SpannableString titleSpan = new SpannableString(index);
        int txtColor = getResources().getColor(R.color.color_244df0);
        int indexLength = getNumberLength(mIndex);
        titleSpan.setSpan(new ForegroundColorSpan(txtColor), 0, indexLength,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Size 18 is in density-independent pixels because the second argument is true.
        titleSpan.setSpan(new AbsoluteSizeSpan(18, true), 0, indexLength,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Log.e("showQuestionTopTitle", "showQuestionTopTitle: "+mQuestion.getExplore());
        tvType.setText(mQuestion.getExplore());
        tvNumber.setText(titleSpan);
        tvtheOrigin.setText(mQuestion.getSite());

        // The stem is passed through MathJaxUtils.convertString before it reaches the MathView.
        tvMaterialStem.setText(MathJaxUtils.convertString(mQuestion.getStem()));
        // A non-empty image URL is loaded with rounded corners, using bg_question as placeholder
        // and error image; an empty one hides the image row.
        if (!mQuestion.getImg().isEmpty()) {
            GlideUtil.loadUrlRoundImg(9, R.mipmap.bg_question, R.mipmap.bg_question, mQuestion.getImg(), Img_answer, mContext);
            linear_img.setVisibility(VISIBLE);
        } else {
            linear_img.setVisibility(GONE);
        }
    }


    /**
     * Counts decimal digits: 7 gives 1, while 123 loops twice (123 to 12 to 1) and gives 3;
     * negative numbers give 1.
     */
    private int getNumberLength(int number) {
        int length = 1;
        while (number >= 10) {
            number = number / 10;
            length++;
        }
        return length;
    }

    /**
     * 恢复答案布局
     *
     * @param index 需要恢复的position
     */
    private void setAnswer(int index, ArrayList<HomeworkAnswerBean> answers) {
        if (answers == null) {
            return;
        }
        final HomeworkAnswerBean homeworkAnswerBean = answers.get(index);
        if (homeworkAnswerBean == null) {
            return;
        }
        if (homeworkAnswerBean.data == null) {
            return;
        }
        restoreResult(homeworkAnswerBean.data);
    }

    protected abstract void restoreResult(ArrayList<String> answer);

    /**
     * Sets the enabled state on direct children only; the group itself and deeper descendants are
     * untouched.
     */
    protected void enable(ViewGroup viewGroup, boolean enable) {
        int childCount = viewGroup.getChildCount();
        View childAt;
        for (int i = 0; i < childCount; i++) {
            childAt = viewGroup.getChildAt(i);
            childAt.setEnabled(enable);
        }
    }

    /**
     * Sorts the list in place by the integer EduTagHandler.parseInt returns, skips empty entries,
     * converts each by question type and joins them with 、. Example for a choice question:
     * ["2","0"] sorts to ["0","2"] and becomes "A、C".
     */
    protected String listToStr(ArrayList<String> answerList) {
        StringBuilder answer = new StringBuilder();
        Collections.sort(answerList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int i1 = EduTagHandler.parseInt(o1);
                int i2 = EduTagHandler.parseInt(o2);
                return i1 - i2;
            }
        });
        for (String s : answerList) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            answer.append(getAnswerByType(mChildQuestion.getType(), s)).append("、");
        }
        // Removes the trailing separator; 、 is a single char, so deleting one character is enough,
        // and an empty result stays empty.
        int length = answer.length();
        if (length > 0) {
            answer.delete(length - 1, length);
        }
        return answer.toString();
    }

    /**
     * Choice types give letters, determine gives A or B, and essay and fill return the text
     * unchanged; any other type yields an empty string.
     */
    protected String getAnswerByType(HomeworkQuestionTypeBean type, String s) {
        String answer = "";
        switch (type) {
            case choice:
            case single_choice:
            case uncertain_choice:
                answer = parseAnswer(s);
                break;
            case determine:
                answer = parseDetermineAnswer(s);
                break;
            case essay:
            case fill:
                answer = s;
                break;
        }
        return answer;
    }

    private String parseDetermineAnswer(String answer) {
        // 0 means B and any other integer means A; a non-numeric string throws
        // NumberFormatException.
        if (Integer.parseInt(answer) == 0) {
            return "B";
        }
        return "A";
    }

    private String parseAnswer(String answer) {
        // A string that does not parse as an int falls back to index 0 and shows as A.
        int index = 0;
        try {
            index = Integer.parseInt(answer);
        } catch (Exception e) {

        }
        return CHOICE_ANSWER[index];
    }

    /**
     * Reused buffer for createAnsew; each call clears it, so a list returned earlier changes too.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    private ArrayList<String> createAnsew() {
        arrayList.clear();
        // Copies the user's answers, so listToStr sorts this buffer rather than the result's own
        // list.
        arrayList.addAll(mChildQuestion.getResult().answer);
        return arrayList;
    }

    /**
     * Result mode: hides the divider and the analysis toggle, keeps the analysis open, and fills
     * one of three answer sections of the given view according to type.
     */
    protected void initResultAnalysis(View view) {
        LinearLayout llChoice = view.findViewById(R.id.ll_choice);
        LinearLayout llFill = view.findViewById(R.id.ll_fill);
        LinearLayout llEssay = view.findViewById(R.id.ll_essay);
        // divider is looked up in this widget, while the answer sections come from the passed
        // view.
        View viewById = findViewById(R.id.divider);
        viewById.setVisibility(GONE);
        checkShowAnalysis.setVisibility(GONE);
        llQuestionAnalysis.setVisibility(VISIBLE);
        if (mChildQuestion.getType() == HomeworkQuestionTypeBean.essay) {
            llChoice.setVisibility(GONE);
            llFill.setVisibility(GONE);
            llEssay.setVisibility(VISIBLE);
            TextView tvRight = view.findViewById(R.id.tv_right);
            ArrayList<String> rightAnswers = mChildQuestion.getAnswer();
            // Only the first reference answer is shown, as HTML; a null or empty list, or an empty
            // first entry, shows the placeholder.
            boolean noAnswer = rightAnswers == null || rightAnswers.isEmpty() || TextUtils.isEmpty(rightAnswers.get(0));
            tvRight.setText(noAnswer ? "暂无答案" : Html.fromHtml(rightAnswers.get(0)));
        } else if (mChildQuestion.getType() == HomeworkQuestionTypeBean.fill) {
            llChoice.setVisibility(GONE);
            llFill.setVisibility(VISIBLE);
            llEssay.setVisibility(GONE);
            // One inflated row per standard answer, labelled with its 1-based number, so the
            // second answer gets （2）.
            for (int i = 0; i < mChildQuestion.getAnswer().size(); i++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_homework_question_fill_analysis, null);
                TextView tvmarl = inflate.findViewById(R.id.tv_mask);
                TextView tvrightanswer = inflate.findViewById(R.id.tv_answer);
                tvmarl.setText(String.format("（%d）的标准答案：", i + 1));
                tvrightanswer.setText(mChildQuestion.getAnswer().get(i));
                llFill.addView(inflate);

            }
        } else {
            // Choice and determine questions, and any type not caught above, land here.
            llChoice.setVisibility(VISIBLE);
            llFill.setVisibility(GONE);
            llEssay.setVisibility(GONE);

            TextView tvRightAnwer = view.findViewById(R.id.tv_right_anwer);
            TextView tvMyAnwer = view.findViewById(R.id.tv_my_anwer);
            tvRightAnwer.setText(listToStr(mChildQuestion.getAnswer()));
            String myAnwer = "";
            // A null or noAnswer status shows the unanswered text in yellow; right shows the
            // user's answers in green, and any other status shows them in white.
            if (mChildQuestion.getResult().status == null || "noAnswer".equals(mChildQuestion.getResult().status)) {
                myAnwer = mContext.getResources().getString(R.string.unanswered);
                tvMyAnwer.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else {//正确或错误
                if ("right".equals(mChildQuestion.getResult().status)) {
                    myAnwer = listToStr(createAnsew());
                    tvMyAnwer.setTextColor(mContext.getResources().getColor(R.color.es_green));
                } else {
                    myAnwer = listToStr(createAnsew());
                    tvMyAnwer.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
            Log.i("AAAAAAAA", myAnwer + "-------000000--------");
            tvMyAnwer.setText(myAnwer);
        }

    }
}
