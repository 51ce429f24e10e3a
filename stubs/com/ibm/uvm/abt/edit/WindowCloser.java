// Stand-in for the window closer of the IDE the dialog was made with, which DAutenticaFileNew.main looks up by name
// and creates on its dialog: it closes the dialog when the user closes its window, and ends the program once the
// dialog has ended (main's modal show of it has returned) and none of the program's windows is showing any more.
package com.ibm.uvm.abt.edit;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloser extends WindowAdapter implements Runnable
{
	private Window finestra;
	/** il thread che mostra la finestra (main): finisce quando la finestra ha finito */
	private Thread avvio;

	public WindowCloser(Window finestra)
	{
		this.finestra = finestra;
		avvio = Thread.currentThread();
		finestra.addWindowListener(this);
		Thread t = new Thread(this, "WindowCloser");
		t.setDaemon(true);
		t.start();
	}
	public void windowClosing(WindowEvent e)
	{
		finestra.dispose();
	}
	/**
	 * Finita la finestra, chiude (dispose) le finestre del programma ogni volta che nessuna e' visibile: senza
	 * finestre AWT si ferma, e il programma finisce appena finisce anche una preparazione ancora in corso
	 */
	public void run()
	{
		try
		{
			avvio.join();
			while(true)
			{
				Thread.sleep(500);
				if(daChiudere())
				{
					EventQueue.invokeAndWait(this::chiudi);
				}
			}
		}
		catch(Exception e)
		{
		}
	}
	/** true quando nessuna finestra e' visibile e qualcuna non e' ancora chiusa */
	private static boolean daChiudere()
	{
		boolean aperte = false;
		for(Window w : Window.getWindows())
		{
			if(w.isShowing())
			{
				return false;
			}
			aperte |= w.isDisplayable();
		}
		return aperte;
	}
	/**
	 * Sul thread degli eventi, con il lock che anche show() prende: nessuna finestra appare tra la verifica e la
	 * chiusura, e nessun evento in corso (che potrebbe mostrarne una) e' interrotto
	 */
	private void chiudi()
	{
		synchronized(finestra.getTreeLock())
		{
			if(daChiudere())
			{
				for(Window w : Window.getWindows())
				{
					if(w.isDisplayable())
					{
						w.dispose();
					}
				}
			}
		}
	}
}
