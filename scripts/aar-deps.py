#!/usr/bin/env python3
"""Print a flat, pinned <dependency> list (the whole runtime closure) for the given
roots, resolving versions the way Gradle does (highest requested version wins) and
typing each entry aar/jar from its POM's <packaging>. Needed because many Google POMs
(material, constraintlayout, databinding, ...) list AAR dependencies without
<type>aar</type>, so Maven looks for a .jar that does not exist.

usage: scripts/aar-deps.py g:a:v [g:a:v ...] [--drop g:a ...]  > deps.xml
POMs are fetched into ~/.m2 with mvn; nothing else is downloaded.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit(): out.append((1, int(p), ""))
        else:
            q = {"alpha": -4, "beta": -3, "rc": -2, "cr": -2}.get(re.sub(r"\d+", "", p.lower()), -1)
            n = re.sub(r"\D", "", p)
            out.append((0, q, int(n) if n else 0))
    while out and out[-1] == (1, 0, ""): out.pop()
    return [(t, a, b) for t, a, b in out] + [(0.5, 0, 0)]  # release > qualifiers

def pom_path(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    for g, a, v in need:
        subprocess.run(["mvn", "-B", "-q", "dependency:get", "-Dtransitive=false",
                        f"-Dartifact={g}:{a}:{v}:pom"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def txt(e, tag, props):
    x = e.find(NS + tag)
    if x is None or x.text is None: return None
    s = x.text.strip()
    for _ in range(5):
        s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        if s2 == s: break
        s = s2
    return s

def model(g, a, v, depth=0):
    """(packaging, deps[(g,a,v,scope,optional)], managed{(g,a):v}) with parent props merged."""
    p = pom_path(g, a, v)
    if not os.path.exists(p): fetch([(g, a, v)])
    if not os.path.exists(p): return None
    root = ET.parse(p).getroot()
    props, managed = {}, {}
    par = root.find(NS + "parent")
    if par is not None and depth < 5:
        pg, pa, pv = (par.find(NS + t).text.strip() for t in ("groupId", "artifactId", "version"))
        pm = model(pg, pa, pv, depth + 1)
        if pm: props.update(pm[3]); managed.update(pm[2])
    props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dv = txt(d, "version", props)
        if dv and txt(d, "scope", props) != "import":
            managed[(txt(d, "groupId", props), txt(d, "artifactId", props))] = dv.strip("[]")
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        dg, da = txt(d, "groupId", props), txt(d, "artifactId", props)
        dv = txt(d, "version", props) or managed.get((dg, da))
        sc, op = txt(d, "scope", props) or "compile", txt(d, "optional", props) == "true"
        if dv: deps.append((dg, da, dv.strip("[]").split(",")[0], sc, op, txt(d, "type", props)))
    return (txt(root, "packaging", props) or "jar", deps, managed, props)

def main():
    args, drop = [], set()
    it = iter(sys.argv[1:])
    for x in it:
        if x == "--drop": drop.add(next(it))
        else: args.append(x)
    sel = {}
    for r in args:
        g, a, v = r.split(":"); sel[(g, a)] = v
    roots = set(sel)
    while True:
        changed, seen, stack, untyped = False, set(), list(roots), []
        while stack:
            ga = stack.pop()
            if ga in seen or f"{ga[0]}:{ga[1]}" in drop: continue
            seen.add(ga)
            m = model(ga[0], ga[1], sel[ga])
            if m is None: print(f"<!-- NOT SERVED: {ga[0]}:{ga[1]}:{sel[ga]} -->", file=sys.stderr); continue
            for dg, da, dv, sc, op, ty in m[1]:
                if sc not in ("compile", "runtime") or op: continue
                if (dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)]):
                    sel[(dg, da)] = dv; changed = True
                stack.append((dg, da))
            for (cg, ca), cv in m[2].items():   # Gradle constraints published as dependencyManagement
                if (cg, ca) in sel and vkey(cv) > vkey(sel[(cg, ca)]):
                    sel[(cg, ca)] = cv; changed = True
        if not changed: break
    for ga in sorted(seen):
        m = model(ga[0], ga[1], sel[ga])
        if m is None or m[0] == "pom": continue   # e.g. kotlin-stdlib-common 2.x: no jar
        pk = "aar" if m[0] == "aar" else "jar"
        t = f"<type>{pk}</type>" if pk == "aar" else ""
        print(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId>'
              f'<version>{sel[ga]}</version>{t}<exclusions><exclusion><groupId>*</groupId>'
              f'<artifactId>*</artifactId></exclusion></exclusions></dependency>')

main()
