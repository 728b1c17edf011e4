// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView (PDF renderer): it draws no page
// content, but reads the page count off the file, opens at the default page and turns pages on a swipe,
// reporting each page to the listeners and scroll handle as the real view does.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private Configurator config;
    private int pageCount;
    private int currentPage;
    private final GestureDetector gestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return config != null && config.enableSwipe;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = config.swipeHorizontal ? velocityX : velocityY;
                if (Math.abs(velocity) < Math.abs(config.swipeHorizontal ? velocityY : velocityX)) {
                    return false;
                }
                // Each fling turns exactly one page: the next page for a negative velocity along
                // the swipe axis, and no change for a fling that is more across that axis than
                // along it. The real view instead flings the document by a distance that follows
                // the velocity.
                showPage(velocity < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (pageCount > 0 && gestures.onTouchEvent(event)) || super.onTouchEvent(event);
    }

    private void load(final Configurator configurator) {
        // A new load drops the document shown before, as the real view's recycle() does.
        if (config != null && config.scrollHandle != null) {
            config.scrollHandle.destroyLayout();
        }
        config = null;
        pageCount = 0;
        // The real view decodes off the main thread and reports the result from the main looper.
        post(new Runnable() {
            @Override
            public void run() {
                int documentPages = countPages(configurator.file);
                if (documentPages == 0) {
                    return;
                }
                int count = 0;
                if (configurator.pages == null) {
                    count = documentPages;
                } else {
                    for (int page : configurator.pages) {
                        if (page >= 0 && page < documentPages) {
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    return;
                }
                config = configurator;
                pageCount = count;
                if (config.scrollHandle != null) {
                    config.scrollHandle.setupLayout(PDFView.this);
                }
                showPage(config.defaultPage);
            }
        });
    }

    private void showPage(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        currentPage = page;
        float offset = pageCount > 1 ? page / (float) (pageCount - 1) : 0f;
        if (config.onPageScrollListener != null) {
            config.onPageScrollListener.onPageScrolled(page, offset);
        }
        if (config.scrollHandle != null) {
            config.scrollHandle.setScroll(offset);
            config.scrollHandle.setPageNum(page + 1);
        }
        if (config.onPageChangeListener != null) {
            config.onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    // Counts the page objects of the file; a PDF whose pages sit in compressed streams counts as one page.
    private static int countPages(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String text = new String(data, 0, read, "ISO-8859-1");
            if (!text.startsWith("%PDF")) {
                Log.e("PDFView", "not a PDF file: " + file);
                return 0;
            }
            int count = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                count++;
            }
            return Math.max(count, 1);
        } catch (IOException e) {
            Log.e("PDFView", "cannot read " + file, e);
            return 0;
        }
    }

    public class Configurator {
        private final File file;
        private int[] pages;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private OnPageChangeListener onPageChangeListener;
        private OnPageScrollListener onPageScrollListener;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator pages(int... pageNumbers) {
            pages = pageNumbers;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        // No zooming here, so double tap has nothing to do.
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScrollListener = listener;
            return this;
        }

        // Annotations, password, antialiasing and spacing only matter to rendering, which is not done.
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
