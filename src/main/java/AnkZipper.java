import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

/***************************
 *****Main class: AnkZipper***
 ***************************/

class AnkZipper extends JFrame
{
//set images for logo, icons and buttons
ImageIcon zip = new ImageIcon(AnkZipper.class.getResource("zip.png"));
/**
 * Each image is looked up next to this class on the classpath; if a file is missing, getResource
 * returns null and the icon cannot be built.
 */
ImageIcon unzip = new ImageIcon(AnkZipper.class.getResource("unzip.png"));
ImageIcon addfile = new ImageIcon(AnkZipper.class.getResource("addfile.png"));
ImageIcon addfolder = new ImageIcon(AnkZipper.class.getResource("addfolder.png"));
ImageIcon openzip = new ImageIcon(AnkZipper.class.getResource("openzip.png"));
ImageIcon disp = new ImageIcon(AnkZipper.class.getResource("display.png"));
ImageIcon exit = new ImageIcon(AnkZipper.class.getResource("exit.png"));
ImageIcon smile = new ImageIcon(AnkZipper.class.getResource("smiley.png"));
//buttons
JButton addButton = new JButton("Add File",addfile);
JButton addFolderButton = new JButton("Add Folder",addfolder);
JButton zipButton = new JButton("Zip",zip);
JButton unzipButton = new JButton("Unzip",unzip);
JButton openzipButton = new JButton("Open Zip File",openzip);
JButton displayButton = new JButton("Display Files",disp);
JButton exitButton = new JButton("Exit",exit);
//label for logo
JLabel logoLabel = new JLabel(smile);
//panel for buttons
JPanel buttonsPanel = new JPanel( );
//JFileChooser objects
JFileChooser fileChooser = new JFileChooser( );
JFileChooser folderChooser = new JFileChooser( );
JFileChooser zipChooser = new JFileChooser( );
JFileChooser extractChooser = new JFileChooser( );
//text area object to display files to be added and to be extracted
JTextArea display = new JTextArea(12,50);
//paths of files and folders selected and saved in these strings for using
String fpath ;
String zpath ;
String dpath;
String upath;
//when the zipped file list is displayed the value of ank changes to 0
int ank =1;

//constructor of AnkZipper class
public AnkZipper( )
{
//set the frame ICON
ImageIcon i = new ImageIcon(AnkZipper.class.getResource("icon.png"));   
setIconImage(i.getImage());
//set the tooltip for all buttons to get after hover
zipButton.setToolTipText("Click to Create Zip File");
addButton.setToolTipText("Add File to create Compressed Zip ");
addFolderButton.setToolTipText("Add Folder to create Compressed Zip");
unzipButton.setToolTipText("Click to Extract All Files");
openzipButton.setToolTipText("Open a Zip File to Unzip");
displayButton.setToolTipText("Display contents of selected Zip File");
exitButton.setToolTipText("Exit");
//set the button alignment to the text alignment
zipButton.setHorizontalTextPosition(SwingConstants.CENTER);
zipButton.setVerticalTextPosition(SwingConstants.BOTTOM);
unzipButton.setHorizontalTextPosition(SwingConstants.CENTER);
unzipButton.setVerticalTextPosition(SwingConstants.BOTTOM);
addButton.setHorizontalTextPosition(SwingConstants.CENTER);
addButton.setVerticalTextPosition(SwingConstants.BOTTOM);
addFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
addFolderButton.setVerticalTextPosition(SwingConstants.BOTTOM);
openzipButton.setHorizontalTextPosition(SwingConstants.CENTER);
openzipButton.setVerticalTextPosition(SwingConstants.BOTTOM);
displayButton.setHorizontalTextPosition(SwingConstants.CENTER);
displayButton.setVerticalTextPosition(SwingConstants.BOTTOM);
exitButton.setHorizontalTextPosition(SwingConstants.CENTER);
exitButton.setVerticalTextPosition(SwingConstants.BOTTOM);
//set frame visibility
setVisible(true);
//set frame title
setTitle("Ank Zipper 1.0");
//set location of frame
setLocation(250, 160);
//make frame size fixed
setResizable(false);
//exit the application when click close button
setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

/*
JMenuBar
*/
//declare the menu bar
JMenuBar menuBar = new JMenuBar();
//declare a file menu
JMenu fileMenu = new JMenu("File");
//set the short key to activate this menu class not just pointing
//can be activated from keyboard, through pressing Alt+F.
fileMenu.setMnemonic(KeyEvent.VK_F);
//menu item to exit from the application frame
JMenuItem fileExit = new JMenuItem("Exit",KeyEvent.VK_X);
JMenuItem addfile = new JMenuItem("Add File             Alt+1",KeyEvent.VK_1);
addfile.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
actionAddFile();
}
});
//menu item to add a folder
JMenuItem addfolder = new JMenuItem("Add Folder        Alt+2",KeyEvent.VK_2);
addfolder.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
actionAddFolder();
}
});
JMenuItem openzip = new JMenuItem("Open Zip File    Alt+3",KeyEvent.VK_3);
openzip.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
actionOpenZip();
}
});
fileMenu.add(addfile);
fileMenu.add(addfolder);
fileMenu.add(openzip);
fileMenu.add(fileExit);
//declare a help menu
JMenu helpMenu = new JMenu("Help");
helpMenu.setMnemonic(KeyEvent.VK_H);
//menu item info about
JMenuItem about = new JMenuItem("About Ank Zipper      Alt+A",KeyEvent.VK_A);
about.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{JOptionPane.showMessageDialog(null,"Developed By  ---  Jane Doe\nFor any info or suggestions Please Contact at :\n"+"jane.doe@mail.example ", "About Ank Zipper 1.0",JOptionPane.PLAIN_MESSAGE);
}
});
//when click exit, ask for confirmation before exiting
fileExit.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
int confirm = JOptionPane.showConfirmDialog
(null, "Are You Sure to Quit Ank Zipper?","Exit Confirmation"
,JOptionPane.YES_NO_OPTION);
// Only an explicit Yes ends the program; No or closing the dialog leaves the frame running.
if (confirm == JOptionPane.YES_OPTION) System.exit(0);
}
});
//add the menu elements to the main menu
helpMenu.add(about);
menuBar.add(fileMenu);
menuBar.add(helpMenu);
setJMenuBar(menuBar);

/**************************
 *****Add Buttons to the frame***
 **************************/

//set a border around the buttons panel
buttonsPanel.setBorder(BorderFactory.createEtchedBorder( ));
//add the logo label
buttonsPanel.add(logoLabel);
addButton.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
actionAddFile();
}
});
buttonsPanel.add(addButton);
addFolderButton.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
actionAddFolder();
}
});
buttonsPanel.add(addFolderButton);
openzipButton.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
actionOpenZip();
}
});
buttonsPanel.add(openzipButton);
zipButton.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e )
{
// Both checks run independently, so when a file and a folder are both pending, one click zips the
// file first and then the folder.
if(fpath!=null)
actionZip( );
if(dpath!=null)
actionZipFolder( );
}
});
//when no file added for zipping at the beginning then disable this button
zipButton.setEnabled(false);
buttonsPanel.add(zipButton);
//add the unzip button to frame
unzipButton.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
if(zpath!=null)
{
//for selecting the extract files location
extractChooser.setDialogTitle("Select Location To Extract Files of Selected Zip");
extractChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
//show the save dialog
int r = extractChooser.showSaveDialog( null );
// if the user selects a folder - save the path to upath and extract
if(r==JFileChooser.APPROVE_OPTION)
{
    // upath is set only after the user approves a folder, and actionUnzip is only called on that
    // path.
    upath =  extractChooser.getSelectedFile().getAbsolutePath( );        
    System.out.println("Folder Selected :  "+ upath );
actionUnzip( );
}
}
}
});
//when no zip file selected for extracting at the beginning then disable this button
unzipButton.setEnabled(false);
buttonsPanel.add(unzipButton);
displayButton.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
actionDisplayFiles( );
}
});
//when no zip file selected at the beginning then disable this button
displayButton.setEnabled(false);
buttonsPanel.add(displayButton);
//add exit button to frame
exitButton.addActionListener(new ActionListener( )
{
public void actionPerformed(ActionEvent e)
{
int confirm = JOptionPane.showConfirmDialog
(null, "Are You Sure to Quit Ank Zipper?","Exit Confirmation"
,JOptionPane.YES_NO_OPTION);
// Same confirmation as the File menu Exit item, so both exits behave alike.
if (confirm == JOptionPane.YES_OPTION) System.exit(0);
}
});
buttonsPanel.add(exitButton);

//panel for displaying file chosen and zipped or unize or listed message/content
//need a JScrollPane in which i add the display text area
JPanel textPanel = new JPanel( );
display.setEditable(false);
//set the font of the text shown in area
display.setFont(new Font("Serif",Font.PLAIN ,20));
textPanel.setBorder(new TitledBorder(new EtchedBorder( ), "Display"));
JScrollPane scroll=new JScrollPane(display);
// The vertical bar is always shown so the text area keeps the same width whether or not the
// listing overflows.
scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
//add this scroller to the text panel
textPanel.add(scroll);
getContentPane().setLayout(new BorderLayout( ));
getContentPane().add(buttonsPanel, BorderLayout.NORTH);
getContentPane().add(textPanel, BorderLayout.CENTER);
// Packing after every panel is added sets the final frame size, and since the frame is not
// resizable that size stays fixed.
pack( );
}
//funtion to handle the click event of addfile button
public void actionAddFile()
{
//for file chooser settig title
fileChooser.setDialogTitle("Select File to Zip with Password Protection");
// show only files, not directories
fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
//show the open dialog
int r = fileChooser.showOpenDialog( null );//set parent as null to create default parent
// if the user selects a file - save the path to fpath
if(r==JFileChooser.APPROVE_OPTION)
    fpath =  fileChooser.getSelectedFile().getAbsolutePath( );            
      System.out.println("File Location :  "+ fpath );
//if file selected is not null then enable the Zip button to start zipping process
if(fpath != null)
{
//text area set text for file path added
display.setText("");
display.setText("File  "+fpath+"  has been added successfully!!!"+
"\n\n\n"+"Click on Zip Button to Create a Zip File of this with Password Encryption");
//enable zip button
zipButton.setEnabled(true);
}
}
//funtion to handle the click event of addfolder button
public void actionAddFolder()
{
//for file chooser settig title
folderChooser.setDialogTitle("Select Folder to Zip with Password Protection");
// show only directories
folderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
//show the open dialog
int r = folderChooser.showOpenDialog( null );//set parent as null to create default parent
// if the user selects a folder - save the path to dpath
if(r==JFileChooser.APPROVE_OPTION)
    dpath =  folderChooser.getSelectedFile().getAbsolutePath( );            
      System.out.println("Folder Location :  "+ dpath );
//if folder selected is not null then enable the Zip button to start zipping process
if(dpath != null)
{
//text area set text for folder path added
display.setText("");
display.setText("Folder  "+dpath+"  has been added successfully!!!"+
"\n\n\n"+"Click on Zip Button to Create a Zip File Of Folder with Password Encryption");
//enable zip button
zipButton.setEnabled(true);
}
}
//funtion to handle the click event of openzip button
public void actionOpenZip()
{
//for .zip files filter
FileNameExtensionFilter filter=new FileNameExtensionFilter("Zip files(*.zip)","zip");
// The filter only narrows what the chooser lists; the selected path is taken as is.
zipChooser.setDialogTitle(" Select Zip File to Unzip ");// /set chooser dialog box parameters
zipChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
zipChooser.setFileFilter(filter);
//show the open dialog
int status=zipChooser.showOpenDialog(null);//set parent as null to create default parent
if(status==JFileChooser.APPROVE_OPTION)
{
//if a file was chosen save its path to string
zpath=zipChooser.getSelectedFile().getAbsolutePath( );
System.out.println("File Location :  "+ zpath );
}
//if file selected is not null then enable the Unzip button to start unzipping process
if(zpath != null)
{
//text area set text for zip file path added
display.setText("");
display.setText("File  "+zpath+"  has been added successfully!!!"+
"\n\n\n"+"Click on UnZip Button to Extract all files at a particular Location"+"\n"+"OR"+"\n"+"Click on Display Files to Display Content Of Zip File");
//enable unzip and display buttons
unzipButton.setEnabled(true);
displayButton.setEnabled(true);
} 
}
//a function to zip file
public void actionZip ( )
{
try
{
String password="";
String sourceFileName = fpath;
// The parent folder is used only in the success message; the zip itself is written beside the
// source file through zipFileName.
String save = new File(fpath).getParent(); 
//strip the extension only when the last dot belongs to the file name
int dot = fpath.lastIndexOf(".");
// Only a dot after the last separator is treated as an extension: "/docs/report.txt" becomes
// "/docs/report.zip", while "/my.docs/report" keeps its full name and becomes
// "/my.docs/report.zip".
String baseName = dot > fpath.lastIndexOf(File.separator) ? fpath.substring(0,dot) : fpath;
String zipFileName = baseName+".zip"; 
//set the password to set while zipping the file
password = JOptionPane.showInputDialog(null,"Enter Password to Set"+ "\n" + "(Leave Empty if donot want to set)","Zipping File "+fpath,JOptionPane.INFORMATION_MESSAGE);
//create the zip file object
ZipFile zipFile = new ZipFile(zipFileName);
//set the file name of zip in unicode and allow file names of diff languages
zipFile.setFileNameCharset("UTF8");
//add files to a list to be zipped
ArrayList<File>  filesToAdd = new ArrayList<>();
filesToAdd.add(new File(sourceFileName));
//if password is not empty then set encryption parameters  or simply zip
if(password.equals(""))
		{
	  ZipParameters parameters = new ZipParameters();
      //set compression method to deflate compression
      parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);           
      //DEFLATE LEVEL_FASTEST - Lowest compression level but higher speed of compression
      //DEFLATE LEVEL_FAST - Low compression level but higher speed of compression
      //DEFLATE_LEVEL_NORMAL - Optimal balance between compression level/speed
      //DEFLATE_LEVEL_MAXIMUM - High compression level with a compromise of slow compression speed
      //DEFLATE_LEVEL_ULTRA - Highest compression level but low compression speed
      parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
      //now add files to the zip
      zipFile.addFiles(filesToAdd, parameters);
      //set the text message on display area
         display.setText("");
         display.setText("File "+fpath+" Zipped Successfully!!"+"\n(Without Encryption)"+"\n\n"+"Zip File Created in ---> "+save);
      //show a popup for information
         JOptionPane.showMessageDialog(null, "File Zipping Done !!"+"\n(Without Encryption)","Ank Zipper",JOptionPane.PLAIN_MESSAGE);
      System.out.println("zipping file done");
		}
		else
		{
			//set encryption parameters
      	ZipParameters parameters = new ZipParameters();
      	//set the compression parameters
      	parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
      	parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
      	//Whether to encrypt files in the zip or not
      	parameters.setEncryptFiles(true);
      	//select encryption method, AES or Standard  
      	parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
      	//Key strength for AES encryption
      	parameters.setAesKeyStrength (Zip4jConstants.AES_STRENGTH_256 );
      	//set the password
      	parameters.setPassword(password);
      	//now add files to zip
        zipFile.addFiles(filesToAdd, parameters);
        //set the text message on display area
         display.setText("");
         display.setText("File "+fpath+" Zipped Successfully!!"+"\n(With Encryption)"+"\n\n"+"Zip File Created in ---> "+save);
      //show a popup for information
         JOptionPane.showMessageDialog(null, "File Zipping Done !!"+"\n(With Encryption)","Ank Zipper",JOptionPane.PLAIN_MESSAGE);
      System.out.println("zipping file done with password");
		}
		// Cleared only after a successful zip; if zipping throws, fpath keeps its value and the
		// next Zip click retries the same file.
		fpath=null;
}
catch(Exception e){e.printStackTrace( );}
}
//a funtion to zip a folder or directory
public void actionZipFolder( )
{
try
{
String password="";
//folder to add and zip it
String folderToAdd =dpath;
//get parent path of the folder to save this zip file there, with same name as of folder
String save = new File(dpath).getParent();
//create the zip file object
      ZipFile zipFile = new ZipFile(dpath+".zip");
//set the password to set while zipping the file
password = JOptionPane.showInputDialog(null,"Enter Password to Set"+ "\n" + "(Leave Empty if donot want to set)","Zipping Folder "+dpath,  JOptionPane.PLAIN_MESSAGE);
//if password is not empty then set encryption parameters  or simply zip
if(password.equals(""))
		{
			//set zip parameters and then add the folder
      	   ZipParameters parameters = new ZipParameters();
      	//set various compression parameters
         parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);           
          parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
          //zip the folder and its subfolders with these parameters
      	   zipFile.addFolder(folderToAdd, parameters);
      	   System.out.println("Folder Zipped Succesfully!!");
         //set the text message on display area
         display.setText("");
         display.setText("Folder "+dpath+" Zipped Succesfully!!"+"\n(Without Encryption)"+"\n\n"+"Zip File Created in ---> "+save);
      //show a popup for information
         JOptionPane.showMessageDialog(null, "Folder Zipping Done!!"+"\n(Without Encryption)","Ank Zipper",JOptionPane.PLAIN_MESSAGE);
      }
      else
      {
      	//set the encryption parameter then zip
      	ZipParameters parameters = new ZipParameters();
      	parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
      	
      	parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
      	parameters.setEncryptFiles(true);
      	//select encryption method, AES or Standard  
      	parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
      	//Key strength
      	parameters.setAesKeyStrength (Zip4jConstants.AES_STRENGTH_256 );
      	//assign the password and zip folder
      	parameters.setPassword(password);
      	zipFile.addFolder(folderToAdd, parameters);
      	System.out.println("Folder Zipped Succesfully!!");
         //set the text message on display area
         display.setText("");
         display.setText("Folder "+dpath+" Zipped Succesfully!!"+"\n(With Encryption)"+"\n\n"+"Zip File Created in ---> "+save);
      //show a popup for information
         JOptionPane.showMessageDialog(null, "Folder Zipping Done !!"+"\n(With Encryption)","Ank Zipper",JOptionPane.PLAIN_MESSAGE);
      }
      // Same rule as for files: the folder path survives a failed attempt and is dropped only
      // after success.
      dpath=null;
}
catch(Exception e){e.printStackTrace( ); }
}
//a method to extract or unzip files to some location
public void actionUnzip ( )
{
try
{
// Stays null for an archive that is not encrypted; the password is only handed to the zip file
// when isEncrypted reports true.
String password=null;
String source =zpath;
String destination = upath;
ZipFile zipFile = new ZipFile(source);
if(zipFile.isEncrypted())
{
password = JOptionPane.showInputDialog(null,"File is Password Protected!!"+"\n"+
	"Please Enter Password to Unzip It...","Unzipping File "+zpath,JOptionPane.WARNING_MESSAGE);
}
//extract only when a location is selected
if(destination!=null)
{
//get the files in zip and then extract them by passing destination path
	if(zipFile.isEncrypted()==true)
		zipFile.setPassword(password);
		// Every entry is checked before extractAll starts, so an archive with even one entry
		// pointing outside the chosen folder writes nothing and falls through to the failure
		// message.
		checkEntriesInside(zipFile, destination);
		zipFile.extractAll(destination);
		System.out.println("Unzip Done");
		display.setText("Unzipping  Done!!"+"\n"+
			"ZipFile--> "+zpath+"\n"+
			"Extracted to--> "+upath);
//show a popup for information
         JOptionPane.showMessageDialog(null, "                 Unzipping File Done!!","Ank Zipper",JOptionPane.PLAIN_MESSAGE);
}
// Both paths are cleared only after the block completes; on an exception they stay set, so the
// failure text still shows zpath and Unzip can be retried on the same archive.
zpath=null;
upath=null;
}
catch(Exception e){ e.printStackTrace( );
		display.setText("Unzipping Failed!!"+"\n"+
			"ZipFile--> "+zpath+"\n"+
			"Reason--> "+e);
//show a popup for the error
         JOptionPane.showMessageDialog(null, "                 Unzipping File Failed!!","Ank Zipper",JOptionPane.ERROR_MESSAGE); }
}
//make sure every entry of the zip file lands inside the extract location
private void checkEntriesInside(ZipFile zipFile, String destination) throws Exception
{
// Canonical form resolves ".." segments and symbolic links, so the comparison below sees where
// each entry would really be written rather than how its name is spelled.
String base = new File(destination).getCanonicalPath();
// The trailing separator keeps a sibling folder from passing as inside: with base "/tmp/out", the
// path "/tmp/outside/a" must not match, and it cannot once the prefix is "/tmp/out/".
String prefix = base.endsWith(File.separator) ? base : base + File.separator;
// The header list is untyped here, so each element is cast to FileHeader before its name is read.
for(Object o : zipFile.getFileHeaders())
{
	String name = ((FileHeader)o).getFileName();
	String target = new File(base, name).getCanonicalPath();
	// An entry "a/b.txt" resolves to "/tmp/out/a/b.txt" and passes; "../x" resolves to "/tmp/x"
	// and throws. A name resolving to the base itself, such as "./", is allowed.
	if(!target.equals(base) && !target.startsWith(prefix))
		throw new IOException("Entry is outside the extract location: " + name);
}
}
//a method to display files in the selected zip file
public void actionDisplayFiles( )
{
try
{
//get zip file
 ZipFile zipFile = new ZipFile(zpath);
 //list files by calling the getFileHeaders method of the zipFile
 List fileHeaderList = zipFile.getFileHeaders();
 display.setText("");
 display.setText("*************List Of Files in the Compressed Zip Archive*************"+"\n\n");
 //now go through the files one by one
 for(int i=0;i<fileHeaderList.size();i++)
 {
      //retreive a file as FileHeader from the zip entity
      FileHeader fileHeader = (FileHeader)fileHeaderList.get(i);
      //show information for the file
      String nameLine =(i+1)+".--->"+fileHeader.getFileName();
      // Both sizes are the byte counts recorded in the entry header, not values measured on disk.
      String compressedLine = "Compressed Size: "+fileHeader.getCompressedSize();
      String uncompressedLine = "Uncompressed Size: "+fileHeader.getUncompressedSize();
      //combine the information
      String s =nameLine+'\n'+compressedLine+'\n'+uncompressedLine+"\n\n\n";
      //put them on display
      display.setText(display.getText()+s);
      // Set once per listed entry; for an archive with no entries it keeps its starting value of
      // 1.
      ank=0;
      System.out.println(s);
 }
}
catch(Exception e){e.printStackTrace();}
}
//main method
public static void main(String [] arg )
{
new AnkZipper( );
}
}
