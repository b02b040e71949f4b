/*
 * Shows a form with one text field of up to 20 characters and OK and Back commands. Choosing
 * either command sets the display back to the game canvas through CalroVikNew.display.
 */
package calroVik.GameEngine.MainCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import calroVik.MainMid.CalroVikNew;

public class InputFrm extends Form implements CommandListener {

    private Command cmdOK = null, cmdBack = null;
    private TextField txt_Input = null;
    private GameMainCanvas gmcanvas = null;

    public InputFrm(GameMainCanvas gmcanvas) {
        super("输入窗口");
        this.gmcanvas = gmcanvas;
        txt_Input = new TextField("输入内容", "", 20, TextField.ANY);
        txt_Input.setMaxSize(20); //设置最大字数为20
        // The device decides where to show commands by their type and priority. OK is a STOP
        // command and Back is a SCREEN command, both at priority 1.
        cmdOK = new Command("确定", Command.STOP, 1);
        cmdBack = new Command("返回", Command.SCREEN, 1);

        this.append(txt_Input);

        this.addCommand(cmdOK);
        this.addCommand(cmdBack);
        // Registering the form as its own listener sends both commands to commandAction.
        this.setCommandListener(this);
    }

    @Override
    public void commandAction(Command c, Displayable d) {
        if ((c == cmdOK)) {//如果点确认
            CalroVikNew.display.setCurrent(gmcanvas);

        } else if (c == cmdBack) {
            CalroVikNew.display.setCurrent(gmcanvas);
        }
    }
}
