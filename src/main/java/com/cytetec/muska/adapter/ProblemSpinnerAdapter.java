/*
 * Feeds a spinner with problems, showing each one's name in a row_spinner_problem layout. getView
 * inflates a fresh row for every call, and no item objects or ids are exposed, so rows are
 * identified only by their position in the list.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Problem;

import java.util.ArrayList;

public class ProblemSpinnerAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Problem> problemArrayList;


    public ProblemSpinnerAdapter(ArrayList<Problem> problemArrayList, Context applicationContext) {
        this.problemArrayList = problemArrayList;
        this.context = applicationContext;
    }

    @Override
    public int getCount() {
        return problemArrayList.size();
    }

    /**
     * Returns null for every index, so a selected problem has to be looked up in the list by
     * position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call and the view passed in for reuse is overwritten, so
        // getView never reuses an old row.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_spinner_problem, viewGroup, false);
       TextView nome = (view.findViewById(R.id.nome));

        nome.setText(problemArrayList.get(i).getName());
        return view;
    }

}
