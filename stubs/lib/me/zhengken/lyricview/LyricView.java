/*
 * STAND-IN, not the real library: me.zhengken.lyricview:lyricview is served by no registry
 * reachable here. This small View has only the members the app calls (FragmentPlayer and its
 * binding): it reads an LRC lyric file ("[mm:ss.xx]text" lines) and draws the line that is current
 * at the time it is given, with the lines before and after it dimmed.
 */
package me.zhengken.lyricview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricView extends View {

    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    private final List<Line> lines = new ArrayList<>();
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long currentTimeMillis;
    private int currentLine = -1;
    private OnPlayerClickListener onPlayerClickListener;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextSize(textSize);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.GRAY);
        otherPaint.setTextSize(textSize);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        // In this stub any tap on the view reports the current line's time and text, whereas the
        // library reports the line the user has dragged to, and only when its play button is
        // tapped.
        setOnClickListener(v -> {
            if (onPlayerClickListener != null && currentLine >= 0) {
                Line line = lines.get(currentLine);
                onPlayerClickListener.onPlayerClicked(line.time, line.text);
            }
        });
    }

    /**
     * Reads the lines of an LRC file; a missing or unreadable file leaves no lines.
     */
    public void setLyricFile(File file) {
        lines.clear();
        currentLine = -1;
        if (file != null && file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    parse(row);
                }
            } catch (IOException e) {
                lines.clear();
            }
            Collections.sort(lines, (a, b) -> Long.compare(a.time, b.time));
        }
        setCurrentTimeMillis(currentTimeMillis);
        invalidate();
    }

    private void parse(String row) {
        Matcher matcher = TIME.matcher(row);
        List<Long> times = new ArrayList<>();
        int end = 0;
        while (matcher.find() && matcher.start() == end) {
            long millis = (Long.parseLong(matcher.group(1)) * 60 + Long.parseLong(matcher.group(2))) * 1000;
            String fraction = matcher.group(3);
            if (fraction != null) {
                millis += Long.parseLong((fraction + "00").substring(0, 3));
            }
            times.add(millis);
            end = matcher.end();
        }
        String text = row.substring(end).trim();
        for (Long time : times) {
            lines.add(new Line(time, text));
        }
    }

    /**
     * Makes the last line whose time has come the current one.
     */
    public void setCurrentTimeMillis(long millis) {
        currentTimeMillis = millis;
        int found = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= millis) {
                found = i;
            } else {
                break;
            }
        }
        if (found != currentLine) {
            currentLine = found;
            invalidate();
        }
    }

    public void setOnPlayerClickListener(OnPlayerClickListener listener) {
        this.onPlayerClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentLine < 0) {
            return;
        }
        // This stub draws only the current line and its two neighbours at fixed places, with no
        // scrolling or dragging, unlike the library, which scrolls through the whole lyric.
        float x = getWidth() / 2f;
        float lineHeight = currentPaint.getFontSpacing() * 1.5f;
        float y = getHeight() / 2f;
        if (currentLine > 0) {
            canvas.drawText(lines.get(currentLine - 1).text, x, y - lineHeight, otherPaint);
        }
        canvas.drawText(lines.get(currentLine).text, x, y, currentPaint);
        if (currentLine + 1 < lines.size()) {
            canvas.drawText(lines.get(currentLine + 1).text, x, y + lineHeight, otherPaint);
        }
    }

    private static class Line {
        final long time;
        final String text;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public interface OnPlayerClickListener {
        void onPlayerClicked(long progress, String content);
    }
}
