/*
 * Lists local PDF files by file name, each row with a radio button, so that one file can be picked
 * at a time. The chosen row is held in index and mirrored into each LocalPdfUri's checked flag by
 * the button listener. getView draws every button from index, so after a new check the whole list
 * is refreshed and the earlier row redraws as unchecked.
 */
package com.alnelix.htq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.LocalPdfUri;

import java.util.List;

public class PdfUploadAdapter extends BaseAdapter {

    private List<LocalPdfUri> localPdfUris;
    private LayoutInflater inflater;

    public PdfUploadAdapter(Context context, List<LocalPdfUri> localPdfUris) {
        this.localPdfUris = localPdfUris;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return localPdfUris.size();
    }

    @Override
    public Object getItem(int position) {
        return localPdfUris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position of the selected row; -1 means nothing is selected yet.
     */
    private int index = -1;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pdf_select, null);
            holder.tvPdfUri = (TextView) convertView.findViewById(R.id.tv_pdf_uri);
            holder.rbSelector = (RadioButton) convertView.findViewById(R.id.rg_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String pdfUrl = localPdfUris.get(position).getFile().getAbsolutePath();
        // Shows only the part after the last slash, e.g. "/sdcard/Download/a.pdf" becomes "a.pdf".
        holder.tvPdfUri.setText(pdfUrl.substring(pdfUrl.lastIndexOf("/")+1));
        // The listener is replaced before setChecked runs below, so a recycled button reports
        // changes for this row's position, and the setChecked call itself also fires it when the
        // state changes.
        holder.rbSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Clears the previous row's flag only when it is a different row that is still
                    // inside the list.
                    if (index >= 0 && index != position && index < localPdfUris.size()) {
                        localPdfUris.get(index).setChecked(false);
                    }
                    localPdfUris.get(position).setChecked(true);
                    index = position;
                    // Refreshes so that every visible row redraws its button from the new index.
                    notifyDataSetChanged();
                }else {
                    localPdfUris.get(position).setChecked(false);
                }
            }
        });

        // The button state comes from index, not from the item's checked flag.
        if (index==position){
            holder.rbSelector.setChecked(true);
        }else {
            holder.rbSelector.setChecked(false);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvPdfUri;
        RadioButton rbSelector;
    }
}
