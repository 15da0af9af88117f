/*
 * Shows a title taken from the intent, a back button that finishes the screen, and a list that
 * grows with each non-empty text sent from the input box. Messages live only in an in-memory list,
 * which the ArrayAdapter reads directly.
 */
package com.ixreren.contractor.jchat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.contractor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's group chat: the title is the conversation's ("conv_title"); the messages sent here are listed
 * in order. Extras "groupId", "targetId" and "orderId" name the group, the signed-in user and the order.
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * Held only in this instance, so the list starts empty each time the activity is created.
     */
    private final List<String> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.to_title)).setText(getIntent().getStringExtra("conv_title"));
        findViewById(R.id.to_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter wraps messages itself, so adding to the list and calling
        // notifyDataSetChanged shows the new line.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(adapter);
        final EditText input = (EditText) findViewById(R.id.et_chat);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Empty input is ignored, but text made only of spaces is still added.
                if (!TextUtils.isEmpty(text)) {
                    messages.add(text);
                    adapter.notifyDataSetChanged();
                    input.setText("");
                }
            }
        });
    }
}
