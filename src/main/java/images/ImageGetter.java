package images;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Anchors the images of the application: they lie in the images folder
 * beside this class and are found by name relative to it.
 */
public class ImageGetter
{
    /**
     * Loads an image of the images folder on the current display.
     * @param name the file name relative to the images folder, e.g. "palette/UpArrow.gif"
     * @return the image
     */
    public Image getImage(String name)
    {
        return new Image(Display.getCurrent(), ImageGetter.class.getResourceAsStream(name));
    }
}
