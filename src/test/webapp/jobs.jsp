<%@ taglib uri="http://cj.com/highlight" prefix="h" %>
style:<h:highlight text="fox" style="color:red">a fox, a fox.</h:highlight>
class:<h:highlight text="fox" className="hit">fox</h:highlight>
both:<h:highlight text="fox" style="color:red" className="hit">fox</h:highlight>
nocase:<h:highlight text="FOX" style="s" caseSensitive="false">Fox fOX</h:highlight>
case:<h:highlight text="FOX" style="s">Fox</h:highlight>
off:<h:highlight text="fox" style="s" cond="false">fox</h:highlight>
empty:<h:highlight text="" style="s">fox</h:highlight>
absent:<h:highlight style="s">fox</h:highlight>
