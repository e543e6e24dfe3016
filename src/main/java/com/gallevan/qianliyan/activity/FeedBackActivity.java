/*
 * Feedback screen with a single text box. Empty text is refused with a toast. Otherwise a progress
 * dialog is shown, and after one second it closes, a success toast appears and the screen
 * finishes. The entered text is only checked for emptiness here.
 */
package com.gallevan.qianliyan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevan.qianliyan.R;

public class FeedBackActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    EditText editText;
    TextView textView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        // One dialog is created up front and reused on each submit.
        progressDialog=new ProgressDialog(this);
        textView= (TextView) findViewById(R.id.tv_topTitle);
        editText= (EditText) findViewById(R.id.feedback_edittext);
        textView.setText("意见反馈");


        findViewById(R.id.iv_goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackActivity.this.finish();
            }
        });

        findViewById(R.id.feedback_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true only for an empty string, so text made only of spaces
                // passes the check.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    Toast.makeText(FeedBackActivity.this,"请填写反馈内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                progressDialog.show();
                // The thread only schedules work: postDelayed queues the runnable on the view's UI
                // thread, so dismiss, toast and finish run on the main thread after 1000 ms.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        editText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(FeedBackActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                FeedBackActivity.this.finish();

                            }
                        },1000);
                    }
                }).start();



            }
        });

    }
}
