// Stand-in for the card payment SDK's TinkoffAcquiring under its shrunk name: the SDK entry set up with a terminal.
package dq

class a_2(val terminalKey: String, val publicKey: String)
