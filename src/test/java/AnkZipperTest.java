/*
 * Drives the real window through its buttons and menu items and checks what each job does to the
 * display, the buttons and files in a temporary folder. Start runs main and keeps the displayable
 * AnkZipper frame, and close disposes it. Each click runs on the test thread, while a helper
 * thread waits for every modal dialog the click opens and answers it on the event thread with
 * choose or reply, in the order the dialogs appear. Reply records each option pane's message in
 * messages, and zip4j then reads or extracts the zips so their entries, encryption and texts can
 * be checked.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

//each job of the program, started from its button or menu item in a window built by main
public class AnkZipperTest
{
/**
 * every file, folder and zip a test makes lives here and is removed after the test
 */
@Rule public TemporaryFolder tmp = new TemporaryFolder();
/**
 * a click left waiting in a modal loop fails the test after 60 seconds instead of hanging the run
 */
@Rule public Timeout timeout = Timeout.seconds(60);

/**
 * set by start and disposed by close
 */
AnkZipper w;
//messages of the option panes answered, in order
List<String> messages = new ArrayList<>();

//one answer to a modal dialog, given on the event thread
interface Answer
{
/**
 * must close the dialog, or the click's modal loop never returns and the helper never ends
 */
void to(JDialog dialog);
}

@Before
public void start()
{
    AnkZipper.main(new String[0]);
    // getFrames can still list windows disposed by earlier tests, so only a displayable AnkZipper
    // is kept
    for(Frame f : Frame.getFrames())
        if(f instanceof AnkZipper && f.isDisplayable())
            w = (AnkZipper)f;
}

@After
public void close()
{
    // disposing makes this window non-displayable, so the next start cannot pick it
    w.dispose();
}

@Test
public void startShowsWindowWithMenusImagesAndDisabledButtons()
{
    assertEquals("Ank Zipper 1.0", w.getTitle());
    assertTrue(w.isShowing());
    assertEquals("File", w.getJMenuBar().getMenu(0).getText());
    assertEquals("Help", w.getJMenuBar().getMenu(1).getText());
    assertEquals(32, ((ImageIcon)w.logoLabel.getIcon()).getIconWidth());
    assertEquals(32, w.getIconImage().getWidth(null));
    // all seven buttons sit in the same panel, each with a 32 pixel icon and its text under the
    // icon
    AbstractButton[] buttons = {w.addButton, w.addFolderButton, w.openzipButton, w.zipButton,
        w.unzipButton, w.displayButton, w.exitButton};
    for(AbstractButton b : buttons)
    {
        assertSame(w.buttonsPanel, b.getParent());
        assertEquals(32, ((ImageIcon)b.getIcon()).getIconWidth());
        assertEquals(SwingConstants.BOTTOM, b.getVerticalTextPosition());
    }
    // these stay disabled until a file or folder is added or a zip is opened
    assertFalse(w.zipButton.isEnabled());
    assertFalse(w.unzipButton.isEnabled());
    assertFalse(w.displayButton.isEnabled());
}

@Test
public void addFileNamesTheFileAndEnablesZipButCancelChangesNothing() throws Exception
{
    File f = file("a.txt", "text");
    // a cancelled chooser must leave the zip button disabled and the display empty
    click(menuItem(0, "Add File"), choose(null));
    assertFalse(w.zipButton.isEnabled());
    assertEquals("", w.display.getText());
    click(w.addButton, choose(f));
    assertTrue(w.display.getText().contains(f.getAbsolutePath()));
    assertTrue(w.zipButton.isEnabled());
}

@Test
public void zipFileWithPasswordGivesAesZipBesideItKeepingDotsOfTheFolder() throws Exception
{
    // the dot in the folder name checks that the zip name comes from the file itself, so
    // data.v2/report gives data.v2/report.zip
    tmp.newFolder("data.v2");
    File f = file("data.v2/report", "secret text");
    click(w.addButton, choose(f));
    // the first reply fills the password input, and the second closes the result message, which is
    // why messages.get(1) holds the result
    click(w.zipButton, reply(JOptionPane.OK_OPTION, "pw"), reply(JOptionPane.OK_OPTION, null));
    File zip = new File(f.getPath() + ".zip");
    FileHeader h = (FileHeader)new ZipFile(zip).getFileHeaders().get(0);
    assertEquals("report", h.getFileName());
    assertEquals(Zip4jConstants.ENC_METHOD_AES, h.getEncryptionMethod());
    assertEquals(Zip4jConstants.AES_STRENGTH_256, h.getAesExtraDataRecord().getAesStrength());
    assertEquals("secret text", read(extract(zip, "pw"), "report"));
    assertTrue(w.display.getText().contains("(With Encryption)"));
    assertTrue(messages.get(1).contains("(With Encryption)"));
}

@Test
public void zipFileWithEmptyPasswordIsNotEncryptedAndDropsTheExtension() throws Exception
{
    File f = file("notes.txt", "plain");
    click(w.addButton, choose(f));
    click(w.zipButton, reply(JOptionPane.OK_OPTION, ""), reply(JOptionPane.OK_OPTION, null));
    // notes.txt gives notes.zip, so the extension is replaced rather than kept as in the report
    // case
    File zip = new File(tmp.getRoot(), "notes.zip");
    assertFalse(new ZipFile(zip).isEncrypted());
    assertEquals("plain", read(extract(zip, null), "notes.txt"));
    assertTrue(w.display.getText().contains("(Without Encryption)"));
}

@Test
public void zipFolderHoldsItsFilesAndSubfoldersWithOrWithoutPassword() throws Exception
{
    File plain = folder("plain");
    click(w.addFolderButton, choose(plain));
    click(w.zipButton, reply(JOptionPane.OK_OPTION, ""), reply(JOptionPane.OK_OPTION, null));
    File zip = new File(tmp.getRoot(), "plain.zip");
    assertFalse(new ZipFile(zip).isEncrypted());
    // entries keep the folder's own name as their root, so b.txt is found at plain/sub/b.txt
    assertEquals("b", read(extract(zip, null), "plain/sub/b.txt"));

    File locked = folder("locked");
    // a second job in the same window, started from the menu this time, replaces the first
    // selection
    click(menuItem(0, "Add Folder"), choose(locked));
    click(w.zipButton, reply(JOptionPane.OK_OPTION, "pw"), reply(JOptionPane.OK_OPTION, null));
    zip = new File(tmp.getRoot(), "locked.zip");
    assertTrue(new ZipFile(zip).isEncrypted());
    File out = extract(zip, "pw");
    assertEquals("a", read(out, "locked/a.txt"));
    assertEquals("b", read(out, "locked/sub/b.txt"));
    assertTrue(w.display.getText().contains("Folder " + locked.getAbsolutePath()));
}

@Test
public void openZipFiltersZipsNamesTheZipAndEnablesUnzipAndDisplay() throws Exception
{
    File zip = plainZip("in.zip", "a.txt", "aaa");
    click(w.openzipButton, choose(zip));
    assertTrue(w.zipChooser.getFileFilter().accept(zip));
    // the filter must reject a file that is not a zip
    assertFalse(w.zipChooser.getFileFilter().accept(file("a.txt", "")));
    assertTrue(w.display.getText().contains(zip.getAbsolutePath()));
    assertTrue(w.unzipButton.isEnabled());
    assertTrue(w.displayButton.isEnabled());
}

@Test
public void displayFilesListsEachEntryNumberedWithItsSizes() throws Exception
{
    // names and texts alternate, so a.txt holds 20 bytes and b.txt holds 2
    File zip = plainZip("in.zip", "a.txt", "aaaaaaaaaaaaaaaaaaaa", "b.txt", "bb");
    click(menuItem(0, "Open Zip File"), choose(zip));
    click(w.displayButton);
    List<?> headers = new ZipFile(zip).getFileHeaders();
    for(int i = 0; i < 2; i++)
    {
        FileHeader h = (FileHeader)headers.get(i);
        // numbering starts at 1, and the sizes must match what zip4j reads from the same headers
        assertTrue(w.display.getText().contains((i + 1) + ".--->" + h.getFileName()
            + "\nCompressed Size: " + h.getCompressedSize()
            + "\nUncompressed Size: " + h.getUncompressedSize()));
    }
}

@Test
public void unzipAsksFolderAndPasswordAndExtractsEveryEntry() throws Exception
{
    File zip = aesZip("pw");
    File out = tmp.newFolder("out");
    click(w.openzipButton, choose(zip));
    // dialogs come in this order: folder chooser, password input, result message
    click(w.unzipButton, choose(out), reply(JOptionPane.OK_OPTION, "pw"), reply(JOptionPane.OK_OPTION, null));
    assertEquals("inside", read(out, "s.txt"));
    assertTrue(w.display.getText().contains("Extracted to--> " + out.getAbsolutePath()));
}

@Test
public void unzipWithWrongOrNoPasswordOrEntryOutsideTheFolderWritesNothingAndSaysSo() throws Exception
{
    File out = tmp.newFolder("out");
    click(w.openzipButton, choose(aesZip("pw")));
    click(w.unzipButton, choose(out), reply(JOptionPane.OK_OPTION, "wrong"), reply(JOptionPane.OK_OPTION, null));
    assertEquals(0, out.list().length);
    assertTrue(w.display.getText().contains("Wrong Password"));
    // cancelling the password prompt must also extract nothing
    click(w.unzipButton, choose(out), reply(JOptionPane.CANCEL_OPTION, null), reply(JOptionPane.OK_OPTION, null));
    assertEquals(0, out.list().length);

    click(w.openzipButton, choose(plainZip("evil.zip", "ok.txt", "ok", "../x.txt", "x")));
    // only one reply follows the chooser, because this plain zip gets no password prompt
    click(w.unzipButton, choose(out), reply(JOptionPane.OK_OPTION, null));
    assertEquals(0, out.list().length);
    assertFalse(new File(tmp.getRoot(), "x.txt").exists());
    assertTrue(w.display.getText().contains("outside the extract location"));
    // each of the three failed unzips shows this exact text once
    assertEquals(3, Collections.frequency(messages, "                 Unzipping File Failed!!"));
}

@Test
public void aboutShowsTheAboutMessage() throws Exception
{
    click(menuItem(1, "About Ank Zipper"), reply(JOptionPane.OK_OPTION, null));
    // the about message is the only pane answered, so it is the first recorded
    assertTrue(messages.get(0).startsWith("Developed By"));
}

@Test
public void exitAsksToQuitAndNoKeepsTheWindowOpen() throws Exception
{
    click(w.exitButton, reply(JOptionPane.NO_OPTION, null));
    click(menuItem(0, "Exit"), reply(JOptionPane.NO_OPTION, null));
    // each quit request shows the same question, and answering no twice leaves exactly two
    // messages
    assertEquals(Collections.nCopies(2, "Are You Sure to Quit Ank Zipper?"), messages);
    assertTrue(w.isShowing());
}

//clicks on this thread while a helper answers the dialogs that the click opens, one after another
void click(AbstractButton button, Answer... answers) throws Exception
{
    // holds the helper's error so it can be thrown on the test thread after join
    AtomicReference<Throwable> failure = new AtomicReference<>();
    // captured so the helper can tell when this thread is inside a modal wait
    Thread clicker = Thread.currentThread();
    Thread helper = new Thread(() ->
    {
        // compared by identity, so a dialog that has been answered but is still showing is never
        // answered twice
        Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<>());
        try
        {
            for(Answer a : answers)
            {
                JDialog d = showingDialog(answered, clicker);
                answered.add(d);
                // Swing calls on the dialog must run on the event thread, and waiting here keeps
                // the answers in order
                SwingUtilities.invokeAndWait(() -> a.to(d));
            }
        }
        catch(Throwable t)
        {
            failure.set(t);
            //let the click return
            for(Window x : Window.getWindows())
                if(x instanceof JDialog && x.isShowing())
                    SwingUtilities.invokeLater(x::dispose);
        }
    });
    helper.start();
    // the click blocks here while each modal dialog it opens is showing
    button.doClick();
    // the failure is read only after the helper has finished
    helper.join();
    if(failure.get() != null)
        throw new AssertionError("dialog not answered", failure.get());
}

//a new dialog that shows while the clicking thread waits in its modal loop
JDialog showingDialog(Set<Window> answered, Thread clicker) throws InterruptedException
{
    // 100 tries of 50 ms give a dialog about five seconds to appear
    for(int i = 0; i < 100; i++)
    {
        for(Window x : Window.getWindows())
            if(x instanceof JDialog && x.isShowing() && !answered.contains(x)
                && Arrays.toString(clicker.getStackTrace()).contains("WaitDispatchSupport.enter"))
                return (JDialog)x;
        Thread.sleep(50);
    }
    throw new AssertionError("no dialog came");
}

Answer choose(File file)
{
    return d ->
    {
        JFileChooser c = find(d, JFileChooser.class);
        // a null file cancels the chooser, as the user closing it would
        if(file == null)
            c.cancelSelection();
        else
        {
            // the file is set before approving so that the chooser's selection is the given file
            c.setSelectedFile(file);
            c.approveSelection();
        }
    };
}

Answer reply(int option, String input)
{
    return d ->
    {
        JOptionPane p = find(d, JOptionPane.class);
        messages.add(String.valueOf(p.getMessage()));
        // the input is set before the value, since setting the value closes the pane;
        // String.valueOf records a null message as "null"
        if(input != null)
            p.setInputValue(input);
        p.setValue(option);
    };
}

<T> T find(Container c, Class<T> type)
{
    // depth-first search in component order that returns the first match, or null if the dialog
    // holds none
    for(Component x : c.getComponents())
    {
        if(type.isInstance(x))
            return type.cast(x);
        T inner = x instanceof Container ? find((Container)x, type) : null;
        if(inner != null)
            return inner;
    }
    return null;
}

AbstractButton menuItem(int menu, String text)
{
    JMenu m = w.getJMenuBar().getMenu(menu);
    for(int i = 0; i < m.getItemCount(); i++)
        if(m.getItem(i).getText().startsWith(text))
            return m.getItem(i);
    throw new AssertionError("no menu item " + text);
}

File file(String name, String text) throws Exception
{
    // a name may include a subfolder, and that subfolder must already exist
    File f = new File(tmp.getRoot(), name);
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
}

//a folder holding a.txt and sub/b.txt
File folder(String name) throws Exception
{
    // makes both the named folder and its sub folder
    tmp.newFolder(name, "sub");
    file(name + "/a.txt", "a");
    file(name + "/sub/b.txt", "b");
    return new File(tmp.getRoot(), name);
}

//a zip written as given, entry names and texts in turn
File plainZip(String name, String... entries) throws Exception
{
    File zip = new File(tmp.getRoot(), name);
    try(ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
    {
        // entries are read in pairs, the name first and then the text written under it
        for(int i = 0; i < entries.length; i += 2)
        {
            out.putNextEntry(new ZipEntry(entries[i]));
            out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
        }
    }
    return zip;
}

//an AES-256 zip holding s.txt
File aesZip(String password) throws Exception
{
    // the settings match what the AES test expects from the program: encrypted, AES, 256 bits
    ZipParameters p = new ZipParameters();
    p.setEncryptFiles(true);
    p.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
    p.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
    p.setPassword(password);
    File zip = new File(tmp.getRoot(), "secret.zip");
    new ZipFile(zip).addFile(file("s.txt", "inside"), p);
    return zip;
}

File extract(File zip, String password) throws Exception
{
    // a fresh folder each call, so extracted files from different zips never mix
    File out = tmp.newFolder();
    ZipFile z = new ZipFile(zip);
    if(password != null)
        z.setPassword(password);
    z.extractAll(out.getPath());
    return out;
}

String read(File dir, String name) throws Exception
{
    // texts are written and read as UTF-8, so the comparisons hold for any characters
    return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
}
}
